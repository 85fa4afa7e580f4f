/*
 * An immutable pair of a row type and a file name; ad rows get a null name, so callers must check
 * the type before using the path.
 */
package com.solmetia.eraserbackgroundchangerandremover.photoeditor;

/**
 * A gallery row: type 1 is an ad, type 2 the saved image named by path.
 */
public class imageDataModel {
    private int type;
    private String path;

    public imageDataModel(int type, String path) {
        this.type = type;
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }
}
