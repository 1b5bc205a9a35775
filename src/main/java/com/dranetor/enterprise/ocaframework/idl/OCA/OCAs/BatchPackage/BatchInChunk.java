/*
 * Holds one request as a discriminated union: a CallType tag and a value stored as Object. Each
 * setter assigns the tag and the value together, so a later setter replaces whatever branch was
 * held before. Each getter first checks that the tag names its branch and throws BAD_OPERATION if
 * not, then casts the value to its branch type. Several tags share a value type, such as
 * LoadCacheBool, LoadCacheDWord and LoadCacheString, which all carry a LoadCacheInStruct and
 * differ only by the tag.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class BatchInChunk
    implements IDLEntity
{
    /**
     * Null on a new instance, so discriminator() returns null and every getter throws
     * BAD_OPERATION until some setter runs.
     */
    private CallType _ob_d_;

    /**
     * Only ever assigned next to _ob_d_, which keeps its runtime type in line with the cast the
     * matching getter applies.
     */
    private Object _ob_v_;

    public BatchInChunk()
    {
    }

    /**
     * Callers can switch on this tag to choose the one getter that will not throw.
     */
    public CallType discriminator()
    {
        return _ob_d_;
    }

    public LoadCacheInStruct LoadCacheBool()
    {
        if (_ob_d_ != CallType.LoadCacheBool)
            throw new BAD_OPERATION();
        return (LoadCacheInStruct) _ob_v_;
    }

    public void LoadCacheBool(
        LoadCacheInStruct val)
    {
        _ob_d_ = CallType.LoadCacheBool;
        // A null val is stored as is and later returned by the getter without complaint.
        _ob_v_ = val;
    }

    public LoadCacheInStruct LoadCacheDWord()
    {
        if (_ob_d_ != CallType.LoadCacheDWord)
            throw new BAD_OPERATION();
        return (LoadCacheInStruct) _ob_v_;
    }

    public void LoadCacheDWord(
        LoadCacheInStruct val)
    {
        _ob_d_ = CallType.LoadCacheDWord;
        _ob_v_ = val;
    }

    public LoadCacheInStruct LoadCacheString()
    {
        if (_ob_d_ != CallType.LoadCacheString)
            throw new BAD_OPERATION();
        return (LoadCacheInStruct) _ob_v_;
    }

    public void LoadCacheString(
        LoadCacheInStruct val)
    {
        _ob_d_ = CallType.LoadCacheString;
        _ob_v_ = val;
    }

    public AdmLoadCacheInStruct AdmLoadCacheBool()
    {
        if (_ob_d_ != CallType.AdmLoadCacheBool)
            throw new BAD_OPERATION();
        // The Adm branches cast to AdmLoadCacheInStruct rather than LoadCacheInStruct, so the tag
        // decides the type as well as the branch.
        return (AdmLoadCacheInStruct) _ob_v_;
    }

    public void AdmLoadCacheBool(
        AdmLoadCacheInStruct val)
    {
        _ob_d_ = CallType.AdmLoadCacheBool;
        _ob_v_ = val;
    }

    public AdmLoadCacheInStruct AdmLoadCacheDWord()
    {
        if (_ob_d_ != CallType.AdmLoadCacheDWord)
            throw new BAD_OPERATION();
        return (AdmLoadCacheInStruct) _ob_v_;
    }

    public void AdmLoadCacheDWord(
        AdmLoadCacheInStruct val)
    {
        _ob_d_ = CallType.AdmLoadCacheDWord;
        _ob_v_ = val;
    }

    public AdmLoadCacheInStruct AdmLoadCacheString()
    {
        if (_ob_d_ != CallType.AdmLoadCacheString)
            throw new BAD_OPERATION();
        return (AdmLoadCacheInStruct) _ob_v_;
    }

    public void AdmLoadCacheString(
        AdmLoadCacheInStruct val)
    {
        _ob_d_ = CallType.AdmLoadCacheString;
        _ob_v_ = val;
    }

    public GrantRightBoolInStruct GrantRightBool()
    {
        if (_ob_d_ != CallType.GrantRightBool)
            throw new BAD_OPERATION();
        return (GrantRightBoolInStruct) _ob_v_;
    }

    public void GrantRightBool(
        GrantRightBoolInStruct val)
    {
        _ob_d_ = CallType.GrantRightBool;
        _ob_v_ = val;
    }

    public GrantRightDWordInStruct GrantRightDWord()
    {
        // For example, after GrantRightDWord(x) this returns x, while GrantRightBool() or
        // GrantRightString() throws BAD_OPERATION.
        if (_ob_d_ != CallType.GrantRightDWord)
            throw new BAD_OPERATION();
        return (GrantRightDWordInStruct) _ob_v_;
    }

    public void GrantRightDWord(
        GrantRightDWordInStruct val)
    {
        _ob_d_ = CallType.GrantRightDWord;
        _ob_v_ = val;
    }

    public GrantRightStringInStruct GrantRightString()
    {
        if (_ob_d_ != CallType.GrantRightString)
            throw new BAD_OPERATION();
        return (GrantRightStringInStruct) _ob_v_;
    }

    public void GrantRightString(
        GrantRightStringInStruct val)
    {
        _ob_d_ = CallType.GrantRightString;
        _ob_v_ = val;
    }

    public RemoveRightInStruct RemoveRight()
    {
        if (_ob_d_ != CallType.RemoveRight)
            throw new BAD_OPERATION();
        return (RemoveRightInStruct) _ob_v_;
    }

    public void RemoveRight(
        RemoveRightInStruct val)
    {
        _ob_d_ = CallType.RemoveRight;
        // Replaces any earlier branch; the previous value is dropped, not kept alongside.
        _ob_v_ = val;
    }

    public PrincipalsInStruct GetPrincipals()
    {
        if (_ob_d_ != CallType.GetPrincipals)
            throw new BAD_OPERATION();
        return (PrincipalsInStruct) _ob_v_;
    }

    public void GetPrincipals(
        PrincipalsInStruct val)
    {
        _ob_d_ = CallType.GetPrincipals;
        _ob_v_ = val;
    }

    public ProgIdsWithCustomRightsInStruct GetProgIdsWithCustomRights()
    {
        if (_ob_d_ != CallType.GetProgIdsWithCustomRights)
            throw new BAD_OPERATION();
        return (ProgIdsWithCustomRightsInStruct) _ob_v_;
    }

    public void GetProgIdsWithCustomRights(
        ProgIdsWithCustomRightsInStruct val)
    {
        _ob_d_ = CallType.GetProgIdsWithCustomRights;
        _ob_v_ = val;
    }

    public AdmLoadCacheExplicitInStruct AdmLoadCacheExplicitBool()
    {
        if (_ob_d_ != CallType.AdmLoadCacheExplicitBool)
            throw new BAD_OPERATION();
        return (AdmLoadCacheExplicitInStruct) _ob_v_;
    }

    public void AdmLoadCacheExplicitBool(
        AdmLoadCacheExplicitInStruct val)
    {
        _ob_d_ = CallType.AdmLoadCacheExplicitBool;
        _ob_v_ = val;
    }

    public AdmLoadCacheExplicitInStruct AdmLoadCacheExplicitDWord()
    {
        // AdmLoadCacheExplicitBool and AdmLoadCacheExplicitDWord store the same struct type, so
        // only the tag separates them: after AdmLoadCacheExplicitBool(v) this getter still throws.
        if (_ob_d_ != CallType.AdmLoadCacheExplicitDWord)
            throw new BAD_OPERATION();
        return (AdmLoadCacheExplicitInStruct) _ob_v_;
    }

    public void AdmLoadCacheExplicitDWord(
        AdmLoadCacheExplicitInStruct val)
    {
        _ob_d_ = CallType.AdmLoadCacheExplicitDWord;
        _ob_v_ = val;
    }
}
