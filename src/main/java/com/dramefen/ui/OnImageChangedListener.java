/*
 * Marker interface with no methods; ScaleImageView holds one as its listener.
 */
package com.dramefen.ui;

public interface OnImageChangedListener {
}
