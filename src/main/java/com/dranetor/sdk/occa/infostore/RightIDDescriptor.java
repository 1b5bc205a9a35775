/*
 * Value key for a security right, made of an id, an optional kind and an owner flag. The fields
 * are public and not final, so changing one after the key is stored in a hash-based collection
 * changes its hash.
 */
package com.dranetor.sdk.occa.infostore;

import com.dranetor.celib.misc.ObjectUtils;

public class RightIDDescriptor
{
  public int id;
  public Object kind;
  public boolean isOwner;

  public RightIDDescriptor(int id)
  {
    this(id, (Object) null, false);
  }

  public RightIDDescriptor(int id, Object kind, boolean isOwner)
  {
    this.id = id;
    this.kind = kind;
    this.isOwner = isOwner;
  }

  public RightIDDescriptor(RightIDDescriptor rdr)
  {
    this.id = rdr.id;
    this.kind = rdr.kind;
    this.isOwner = rdr.isOwner;
  }

  /**
   * Sums the id, the Boolean hash of the owner flag and the kind hash, with a null kind hashing as
   * "". For example, id 5 with owner true gives 5 + 1231 + the kind term.
   */
  public int hashCode()
  {
    return this.id + Boolean.valueOf(this.isOwner).hashCode() + (this.kind == null ? "".hashCode() : this.kind.hashCode());
  }

  /**
   * A match requires kinds equal under ObjectUtils.equals, plus an identical id and owner flag.
   */
  public boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if (!(o instanceof RightIDDescriptor))
    {
      return false;
    }

    RightIDDescriptor other = (RightIDDescriptor) o;

    if (!ObjectUtils.equals(this.kind, other.kind))
    {
      return false;
    }

    return (this.id == other.id && this.isOwner == other.isOwner);
  }

  public String toString()
  {
    return "id=" + this.id + "; owner=" + this.isOwner +"; kind=" + this.kind;
  }
}
