/*
 * Immutable record of a file: a type code, a display name and a path, all fixed at construction
 * and only read back.
 */
package com.ll.dailydrama.ui.list;

/**
 * One file of a works folder, with the type code that FileAdapter opens it by.
 */
public class MyFile {
    private final int type;
    private final String name;
    private final String path;

    /**
     * Keeps the values exactly as given; a null name or path is stored unchanged.
     */
    public MyFile(int type, String name, String path) {
        this.type = type;
        this.name = name;
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
