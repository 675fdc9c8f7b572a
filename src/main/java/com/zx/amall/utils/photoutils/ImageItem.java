package com.zx.amall.utils.photoutils;

/**
 * One picture of an ImageBucket: its media id, its thumbnail and full-size paths, and whether the
 * user has picked it.
 */
public class ImageItem {
	public String imageId;
	public String thumbnailPath;
	public String imagePath;
	public boolean isSelected = false;
}
