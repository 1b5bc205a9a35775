/*
 * Wraps a File: the File itself holds the absolute path, while _file keeps the File it was built
 * from. Each is*File check compares the text after the last dot of _file's name, ignoring case. A
 * static helper turns a class-file path into a dotted class name.
 */
package com.dranetor.data.javabeans.common;

import java.io.File;

/**
 * Describes the contents and type of a File for any exploring operations. Instances
 * of this class can be used as a part of a file hierarchy.
 */
public class FileDescription extends File {

    public FileDescription(File file) {
        super(file.getAbsolutePath());
        _file = file;
    }

    public FileDescription(String file) {
        super(file);
        _file = new File(file);
    }

    private FileDescription() {
        super("");
    }

    /**
     * With no dot, lastIndexOf gives -1, so the whole name comes back: "Makefile" gives
     * "Makefile". With several dots only the last counts: "a.tar.gz" gives "gz".
     */
    public static String getExtension(String filename) {
        int position = filename.lastIndexOf(".");
        return filename.substring(position + 1);
    }

    /**
     * "Data.ZIP" counts as a zip file.
     */
    public boolean isZipFile() {
        String ext = getExtension(_file.getName());
        if (ext.equalsIgnoreCase("zip"))
            return true;
        else
            return false;
    }

    public boolean isJarFile() {
        String ext = getExtension(_file.getName());
        if (ext.equalsIgnoreCase("jar"))
            return true;
        else
            return false;
    }

    public boolean isClassFile() {
        String ext = getExtension(_file.getName());
        if (ext.equalsIgnoreCase("class"))
            return true;
        else
            return false;
    }

    /**
     * Cuts at the last dot in the whole path, turns separators into dots and drops one leading
     * dot. For example, "/com/x/Foo.class" on a '/' system gives "com.x.Foo". A path with no dot
     * makes substring(0, -1) throw StringIndexOutOfBoundsException.
     */
    public static String getLegalClassName(String filename) {
        java.io.File file = new java.io.File(filename);

        String temp = file.getPath();

        int file_extention_position = temp.lastIndexOf('.');
        String classname = temp.substring(0, file_extention_position);
        classname = classname.replace(java.io.File.separatorChar, '.');

        if (classname.startsWith("."))
            classname = classname.substring(1);

        return classname;
    }

    private java.io.File _file;
}
