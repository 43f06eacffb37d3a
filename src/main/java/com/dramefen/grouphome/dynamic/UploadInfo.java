package com.dramefen.grouphome.dynamic;

/**
 * Plain mutable holder for one text value.
 */
public final class UploadInfo
{
	public String text;
}
