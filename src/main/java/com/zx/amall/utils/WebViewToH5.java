/*
 * Prepares an HTML fragment for a WebView: it prepends a style that zeroes padding and margin,
 * makes relative editor paths absolute, turns parentheses into angle brackets, and loosens image
 * sizing so that pictures fit the width.
 */
package com.zx.amall.utils;

/**
 * 处理返回的字符串，将里面的空格或标志符号替换成能在webview里显示出来。
 */
public class WebViewToH5 {

    public static String replaceData(String str) {

        str = "<style>*{padding:0;margin:0;}</style>" + str.replace("../ueditor", "http://hangzhou.shop.example/ueditor").
                replace("(", "<").replace(")", ">").
                replace("width: 100% !important;height: 100% !important;", "max-width:100% !important;height: auto !important;")
                .replace("style=\"\"", "style=\"max-width:100%;\"").replace("jpg\" title", "jpg\" style=\"max-width:100%\" title");
        return str;
    }
}
