package com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class FileProp
    implements IDLEntity
{
    public String name;
    public boolean isDir;
    public long size;
    public long lastModified;

    public FileProp()
    {
    }

    public FileProp(
        String name,
        boolean isDir,
        long size,
        long lastModified)
    {
        this.name = name;
        this.isDir = isDir;
        this.size = size;
        this.lastModified = lastModified;
    }
}
