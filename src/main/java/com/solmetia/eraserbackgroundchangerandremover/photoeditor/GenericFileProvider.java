/*
 * Subclasses AndroidX FileProvider unchanged, so all behavior comes from FileProvider itself.
 */
package com.solmetia.eraserbackgroundchangerandremover.photoeditor;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
