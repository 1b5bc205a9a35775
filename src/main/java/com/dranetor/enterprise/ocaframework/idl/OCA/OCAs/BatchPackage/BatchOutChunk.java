/*
 * Holds one result of a batch call as a discriminated union: a ResultType tag plus a single branch
 * value. Each setter stores the tag and the value together. Each getter returns the value only
 * when the tag names its own branch and throws BAD_OPERATION otherwise. BatchOutChunkHelper builds
 * and reads instances solely through these accessors and discriminator().
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class BatchOutChunk
    implements IDLEntity
{
    /**
     * Null until a setter runs. The getters compare it by reference, which works because the
     * setters store the shared ResultType constants.
     */
    private ResultType _ob_d_;

    /**
     * Value of the active branch, typed Object so one field can serve all thirteen branches. The
     * getter for that branch casts it back to the type its tag implies.
     */
    private Object _ob_v_;

    /**
     * Leaves both fields null, so discriminator() returns null and every getter throws
     * BAD_OPERATION until some setter is called.
     */
    public BatchOutChunk()
    {
    }

    /**
     * Returns the tag stored by the most recent setter call, or null on a fresh instance. The
     * helper switches on its value() to choose the codec for the branch.
     */
    public ResultType discriminator()
    {
        return _ob_d_;
    }

    /**
     * Example: after RightInfo(x), calling CallFailure() throws BAD_OPERATION, while RightInfo()
     * returns x.
     */
    public CallFailureOutStruct CallFailure()
    {
        if (_ob_d_ != ResultType.CallFailure)
            throw new BAD_OPERATION();
        return (CallFailureOutStruct) _ob_v_;
    }

    /**
     * Setting a branch replaces whatever branch was held before. A null val is stored as is under
     * the CallFailure tag.
     */
    public void CallFailure(
        CallFailureOutStruct val)
    {
        _ob_d_ = ResultType.CallFailure;
        _ob_v_ = val;
    }

    public RightInfoOutStruct RightInfo()
    {
        if (_ob_d_ != ResultType.RightInfo)
            throw new BAD_OPERATION();
        return (RightInfoOutStruct) _ob_v_;
    }

    public void RightInfo(
        RightInfoOutStruct val)
    {
        _ob_d_ = ResultType.RightInfo;
        _ob_v_ = val;
    }

    public LoadCacheBoolOutStruct LoadCacheBool()
    {
        if (_ob_d_ != ResultType.LoadCacheBool)
            throw new BAD_OPERATION();
        return (LoadCacheBoolOutStruct) _ob_v_;
    }

    public void LoadCacheBool(
        LoadCacheBoolOutStruct val)
    {
        _ob_d_ = ResultType.LoadCacheBool;
        _ob_v_ = val;
    }

    public LoadCacheDWordOutStruct LoadCacheDWord()
    {
        if (_ob_d_ != ResultType.LoadCacheDWord)
            throw new BAD_OPERATION();
        return (LoadCacheDWordOutStruct) _ob_v_;
    }

    public void LoadCacheDWord(
        LoadCacheDWordOutStruct val)
    {
        _ob_d_ = ResultType.LoadCacheDWord;
        _ob_v_ = val;
    }

    public LoadCacheStringOutStruct LoadCacheString()
    {
        if (_ob_d_ != ResultType.LoadCacheString)
            throw new BAD_OPERATION();
        return (LoadCacheStringOutStruct) _ob_v_;
    }

    public void LoadCacheString(
        LoadCacheStringOutStruct val)
    {
        _ob_d_ = ResultType.LoadCacheString;
        _ob_v_ = val;
    }

    public AdmRightInfoOutStruct AdmRightInfo()
    {
        if (_ob_d_ != ResultType.AdmRightInfo)
            throw new BAD_OPERATION();
        return (AdmRightInfoOutStruct) _ob_v_;
    }

    public void AdmRightInfo(
        AdmRightInfoOutStruct val)
    {
        _ob_d_ = ResultType.AdmRightInfo;
        _ob_v_ = val;
    }

    public AdmLoadCacheBoolOutStruct AdmLoadCacheBool()
    {
        if (_ob_d_ != ResultType.AdmLoadCacheBool)
            throw new BAD_OPERATION();
        return (AdmLoadCacheBoolOutStruct) _ob_v_;
    }

    public void AdmLoadCacheBool(
        AdmLoadCacheBoolOutStruct val)
    {
        _ob_d_ = ResultType.AdmLoadCacheBool;
        _ob_v_ = val;
    }

    public AdmLoadCacheDWordOutStruct AdmLoadCacheDWord()
    {
        if (_ob_d_ != ResultType.AdmLoadCacheDWord)
            throw new BAD_OPERATION();
        return (AdmLoadCacheDWordOutStruct) _ob_v_;
    }

    public void AdmLoadCacheDWord(
        AdmLoadCacheDWordOutStruct val)
    {
        _ob_d_ = ResultType.AdmLoadCacheDWord;
        _ob_v_ = val;
    }

    public AdmLoadCacheStringOutStruct AdmLoadCacheString()
    {
        if (_ob_d_ != ResultType.AdmLoadCacheString)
            throw new BAD_OPERATION();
        return (AdmLoadCacheStringOutStruct) _ob_v_;
    }

    public void AdmLoadCacheString(
        AdmLoadCacheStringOutStruct val)
    {
        _ob_d_ = ResultType.AdmLoadCacheString;
        _ob_v_ = val;
    }

    public PrincipalsOutStruct Principals()
    {
        if (_ob_d_ != ResultType.Principals)
            throw new BAD_OPERATION();
        return (PrincipalsOutStruct) _ob_v_;
    }

    public void Principals(
        PrincipalsOutStruct val)
    {
        _ob_d_ = ResultType.Principals;
        _ob_v_ = val;
    }

    /**
     * The accessor name differs from its type: the Progids branch carries a
     * ProgIdsWithCustomRightsOutStruct.
     */
    public ProgIdsWithCustomRightsOutStruct Progids()
    {
        if (_ob_d_ != ResultType.Progids)
            throw new BAD_OPERATION();
        return (ProgIdsWithCustomRightsOutStruct) _ob_v_;
    }

    public void Progids(
        ProgIdsWithCustomRightsOutStruct val)
    {
        _ob_d_ = ResultType.Progids;
        _ob_v_ = val;
    }

    /**
     * ExplicitBool and ExplicitDWord each have their own result struct type, whereas in
     * BatchInChunk both explicit branches share AdmLoadCacheExplicitInStruct.
     */
    public AdmLoadCacheExplicitBoolOutStruct ExplicitBool()
    {
        if (_ob_d_ != ResultType.ExplicitBool)
            throw new BAD_OPERATION();
        return (AdmLoadCacheExplicitBoolOutStruct) _ob_v_;
    }

    public void ExplicitBool(
        AdmLoadCacheExplicitBoolOutStruct val)
    {
        _ob_d_ = ResultType.ExplicitBool;
        _ob_v_ = val;
    }

    public AdmLoadCacheExplicitDWordOutStruct ExplicitDWord()
    {
        if (_ob_d_ != ResultType.ExplicitDWord)
            throw new BAD_OPERATION();
        return (AdmLoadCacheExplicitDWordOutStruct) _ob_v_;
    }

    public void ExplicitDWord(
        AdmLoadCacheExplicitDWordOutStruct val)
    {
        _ob_d_ = ResultType.ExplicitDWord;
        _ob_v_ = val;
    }
}
