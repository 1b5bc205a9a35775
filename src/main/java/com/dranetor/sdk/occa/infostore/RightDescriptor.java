/*
 * Builds on the id, kind and owner key of RightIDDescriptor by adding a scope and an applicable
 * object type, and uses all five in hashing and equality. Every constructor except the copy
 * constructor passes through the five-argument one. A missing scope becomes DEFAULT_SCOPE, and a
 * missing kind or object type stays null.
 */
package com.dranetor.sdk.occa.infostore;

import com.dranetor.celib.misc.ObjectUtils;

public class RightDescriptor extends RightIDDescriptor
{
    public String scope;

    public Object applicableObjectType;

    private final static String DEFAULT_SCOPE = "";

    public RightDescriptor(int id)
    {
        this(id, null, false, RightDescriptor.DEFAULT_SCOPE, null);
    }

    public RightDescriptor(int id, Object kind, boolean owner)
    {
        this(id, kind, owner, RightDescriptor.DEFAULT_SCOPE, null);
    }

    public RightDescriptor(int id, String scope, Object applicableObjectType)
    {
        this(id, null, false, scope, applicableObjectType);
    }

    public RightDescriptor(int id, Object kind, boolean owner, String scope,
            Object applicableObjectType)
    {
        super(id, kind, owner);
        this.scope = scope;
        this.applicableObjectType = applicableObjectType;
    }

    /**
     * Copies field references only, so the copy shares the kind and applicable object type
     * instances with the source.
     */
    public RightDescriptor(RightDescriptor rdr)
    {
        super(rdr);
        this.scope = rdr.scope;
        this.applicableObjectType = rdr.applicableObjectType;
    }

    /**
     * Adds the parent hash, the scope hash and the type hash together. A null scope hashes the
     * same as DEFAULT_SCOPE. A null or "" applicableObjectType hashes as "Any", so those two cases
     * land in the same bucket.
     */
    @Override
    public int hashCode()
    {
        return super.hashCode()
                + (this.scope == null ? RightDescriptor.DEFAULT_SCOPE.hashCode() : this.scope
                        .hashCode())
                + (this.applicableObjectType == null
                        || this.applicableObjectType.equals("") == true ? "Any".hashCode()
                        : this.applicableObjectType.hashCode());
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof RightDescriptor))
        {
            return false;
        }

        // Checks the id, kind and owner flag before the two added fields are compared.
        if (!super.equals(o))
        {
            return false;
        }

        RightDescriptor other = (RightDescriptor) o;

        if (!ObjectUtils.equals(this.scope, other.scope))
        {
            return false;
        }

        if (!ObjectUtils.equals(this.applicableObjectType, other.applicableObjectType))
        {
            return false;
        }

        return true;
    }

    @Override
    public String toString()
    {
        return super.toString() + "; scope=" + this.scope + "; applicableKind="
                + this.applicableObjectType;
    }

}
