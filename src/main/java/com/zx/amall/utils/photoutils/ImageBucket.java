/*
 * Plain holder for a named group of ImageItem entries together with its count.
 */
package com.zx.amall.utils.photoutils;

import java.util.List;

public class ImageBucket {
	public int count = 0;
	public String bucketName;
	public List<ImageItem> imageList;
}
