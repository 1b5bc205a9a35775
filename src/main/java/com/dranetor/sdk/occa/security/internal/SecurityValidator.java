/*
 * Static helpers that turn client-facing right IDs, kinds and program IDs into server-side values
 * by looking up plugin info, and that classify kind and scope values. Empty kinds skip the plugin
 * lookup; any other kind must resolve through validatePluginThrow or PluginNotFound is thrown.
 * Scope strings map to bit flags, where "both" is the union of "this" and "descendants".
 */
package com.dranetor.sdk.occa.security.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.pluginmgr.IPluginInfo;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;

public class SecurityValidator
{
    private static final Integer SYSTEM_RIGHT_TYPE = new Integer(0);
    public static final short SCOPE_THIS = 1;
    public static final short SCOPE_DESCENDANTS = 2;
    /**
     * 1 | 2 gives 3, so SCOPE_BOTH has both scope bits set.
     */
    public static final short SCOPE_BOTH = (short)(SCOPE_THIS | SCOPE_DESCENDANTS);
    public static final short SCOPE_INVALID = 0;

    /**
     * Converts a client right id into an authentic rightid
     * 
     * @param pluginMgr the plugin mgr to lookup the plugin types
     * @param id the client rightid
     * @param kind the kind
     * @param isOwner boolean telling if this is the right id for an owner
     * @return the authentic rightid
     * @throws SDKException if can't find a plug in for the specified kind
     */
    public static int getRealRightID(IPluginMgr pluginMgr, int id, Object kind, boolean isOwner) throws SDKException
    {
        if (isEmptyType(kind)) {
            // Owner rights get bit 0x20000000 set on the ID; for example id 5 as owner gives
            // 0x20000005, and otherwise 5.
            return isOwner ? (0x20000000 | id) : id;
        }
        IPluginInfo pi = validatePluginThrow(pluginMgr, kind);
        // For a real kind, the ID is first mapped by SecurityIDs using the plugin's type, and the
        // owner bit is then applied to that result.
        int realID = SecurityIDs.getAuthenticRightID(id, pi.getType());
        return isOwner ? ( 0x20000000 | realID) : realID;
    }

    public static String getRealKind(IPluginMgr pluginMgr, Object kind) throws SDKException
    {
        if (isEmptyType(kind)) return "";
        // now we have a Kind or a type
        IPluginInfo pi = validatePluginThrow(pluginMgr, kind);
        return pi.getKind();
    }
    
    public static short getRightTypeID(IPluginMgr pluginMgr, Object kind) throws SDKException
    {
        if (isEmptyType(kind)) return 0;
        IPluginInfo pi = validatePluginThrow(pluginMgr, kind);
        return pi.getType();
    }

    public static boolean isEmptyType(Object kind)
    {
        // The test uses kind's own equals method, so a Short or Long zero is not equal to Integer
        // 0 and does not count as empty.
        return (kind == null || kind.equals("") || kind.equals(SYSTEM_RIGHT_TYPE));
    }

    static final String INVALID_OBJTYPE = "Invalid";
    public static boolean isInvalidKind(Object kind)
    {
        // Matching ignores case, and a kind that is not a String is never treated as invalid.
        return (kind != null && kind instanceof String && INVALID_OBJTYPE.equalsIgnoreCase((String)kind));
    }
    
    public static boolean isANYKind(Object kind)
    {
        return (kind != null && kind instanceof String && "Any".equalsIgnoreCase((String)kind));
    }
    
    public static boolean isSpecificType(Object kind)
    {
        // A kind is specific only when it is not empty, not "Any" and not "Invalid", in any letter
        // case.
        return (!isEmptyType(kind) && !isANYKind(kind) && !isInvalidKind(kind));
    }
    
    public static String getRealProgID(IPluginMgr pluginMgr, Object progID) throws SDKException
    {
        // "Any", "Invalid" and empty kinds return "" without asking the plugin manager.
        if (!isSpecificType(progID))
            return "";
        IPluginInfo pi = validatePluginThrow(pluginMgr, progID);
        return pi.getProgID();
    }

    public static IPluginInfo validatePluginThrow(IPluginMgr pluginMgr, Object kind) throws SDKException
    {
        IPluginInfo pi = pluginMgr.getPluginInfo(kind);
        if (pi == null)
            throw new SDKException.PluginNotFound(kind.toString());
        return pi;
    }

    public static String validateScope(String scope) throws SDKException.InvalidArg {
        // Null or "" gives "", and accepted values come back unchanged, keeping the caller's
        // letter case.
        if (scope == null || scope.equals("")) return "";
        if ("this".equalsIgnoreCase(scope) || "descendants".equalsIgnoreCase(scope))
            return scope;
        throw new SDKException.InvalidArg(scope);
    }

    public static short toShortScope( String scope )
    {
    	// A null scope fails both equalsIgnoreCase tests and falls through to SCOPE_BOTH; unknown
    	// strings give SCOPE_INVALID rather than throwing as validateScope does.
    	if ( "this".equalsIgnoreCase( scope ) )
		{
            return SCOPE_THIS;
		}
		else if ( "descendants".equalsIgnoreCase( scope ) )
		{
			return SCOPE_DESCENDANTS;
		}
    	else if ( scope == null || "".equals( scope ) )
		{
            return SCOPE_BOTH;
		}
    	else
		{
			return SCOPE_INVALID;
		}
    }
}
