// Stand-in for Matisse's GlideEngine: the system picker draws its own thumbnails, so nothing is loaded here.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
