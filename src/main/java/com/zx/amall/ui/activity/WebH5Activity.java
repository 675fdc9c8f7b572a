package com.zx.amall.ui.activity;

/** Web page of a message or push link: the "url" extra under the page's own title. */
public class WebH5Activity extends ZxjlH5Activity {
}
