/*
 * Stand-in for the central management server: the answers to the security batch's calls beside
 * the right checks (explicit and effective principals, known rights, set and remove, which need
 * the modify-rights right on the object), in the
 * serialized form and in the older BatchInChunk form, computed from the users, objects and rights
 * (see Rights) the stand-in holds. Written from the SDK's CacheController and CacheControllerEx;
 * not the product's server.
 */
package com.dranetor.standin.cms;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.*;
import com.dranetor.enterprise.ocaframework.idl.OCA.nameValuePair;
import com.dranetor.sdk.occa.security.internal.SecurityIDs;
import com.dranetor.sdk.occa.security.internal.serializer.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

final class SecurityAnswers
{
    /** the security server's code for a call denied, which the SDK maps (see ServerExceptionMap) */
    static final int ERR_DENIED = 0x2907;

    private SecurityAnswers()
    {
    }

    private static String name(CmsStandIn cms, int principalID)
    {
        ObjectStore.Entry e = cms.m_store.get(principalID);
        return e == null ? "" : e.name;
    }

    /** the principals with settings on the object or, through inheritance, on its parents */
    private static TreeSet<Integer> principals(CmsStandIn cms, int objectID)
    {
        TreeSet<Integer> ids = new TreeSet<Integer>();
        for (ObjectStore.Entry e = cms.m_store.get(objectID); e != null; e = e.parentId == e.id ? null : cms.m_store.get(e.parentId))
        {
            ids.addAll(cms.m_rights.principals(e.id));
        }
        return ids;
    }

    private static List rightDescriptions(TreeSet<Integer> ids, boolean ex)
    {
        List out = new ArrayList();
        for (int id : ids)
        {
            out.add(ex ? new RightDescriptionEx(id, 0, "") : new RightDescription(id, 0));
        }
        return out;
    }

    private static List progIDs()
    {
        List out = new ArrayList();
        for (int category = 1; category <= 4; category++)
        {
            out.addAll(PluginDistributionServant.progIDs(category));
        }
        return out;
    }

    /** the prog id of the object's plug-in, whose description carries the rights that apply to the object; null when none */
    private static String progIDWithRights(CmsStandIn cms, int objectID)
    {
        ObjectStore.Entry e = cms.m_store.get(objectID);
        return e == null ? null : PluginDistributionServant.progIDWithRights(e.objType);
    }

    /** the general rights and the rights the stand-in holds settings for */
    private static TreeSet<Integer> generalRights(CmsStandIn cms)
    {
        TreeSet<Integer> ids = cms.m_rights.known(false);
        for (int right : PluginDistributionServant.GENERAL_RIGHTS)
        {
            ids.add(right);
        }
        return ids;
    }

    /** the rights known on an object: the general rights and its plug-in's custom rights */
    private static TreeSet<Integer> knownRights(CmsStandIn cms, int objectID)
    {
        TreeSet<Integer> ids = new TreeSet<Integer>();
        for (int right : PluginDistributionServant.GENERAL_RIGHTS)
        {
            ids.add(right);
        }
        String progID = progIDWithRights(cms, objectID);
        if (progID != null)
        {
            ids.addAll(PluginDistributionServant.customRights(progID));
        }
        return ids;
    }

    /** the effective rights, limits and roles of the principals on an object */
    private static GetSecurityInfoResult securityInfo(CmsStandIn cms, int objectID, TreeSet<Integer> principals)
    {
        Rights rights = cms.m_rights;
        List effectiveRights = new ArrayList();
        List limits = new ArrayList();
        List roles = new ArrayList();
        for (int p : principals)
        {
            String name = name(cms, p);
            for (int right : rights.known(false))
            {
                Integer at = rights.source(cms.m_store, objectID, p, right, "", Rights.SCOPE_THIS);
                if (at != null)
                {
                    boolean granted = SessionServant.granted(cms, objectID, p, right, null, Rights.SCOPE_THIS);
                    List sources = Collections.singletonList(new RightSource(at, p, name, "", at == objectID ? Rights.SCOPE_THIS : Rights.SCOPE_DESCENDANTS, 0));
                    effectiveRights.add(new EffectiveBoolRight(right, p, name, "", Rights.SCOPE_THIS, granted, true, granted, sources, new ArrayList()));
                }
            }
            for (int right : rights.known(true))
            {
                Integer value = rights.limit(cms.m_store, objectID, p, right);
                if (value != null)
                {
                    limits.add(new EffectiveDWordRight(right, p, name, true, value, value, new ArrayList()));
                }
            }
            for (Rights.Setting s : rights.roles(objectID))
            {
                if (s.principal == p)
                {
                    roles.add(new EffectiveRole(objectID, p, name, s.right, new ArrayList()));
                }
            }
        }
        return new GetSecurityInfoResult(limits, effectiveRights, roles);
    }

    /** The answer to a serialized batch command other than a right check; null for an unknown one. */
    static SerializableCommand answer(CmsStandIn cms, CmsStandIn.Session session, SerializableCommand command, SecurityType tag, int index)
    {
        Rights rights = cms.m_rights;
        if (command instanceof CheckRightDWordCommand)
        {
            CheckRightDWordCommand c = (CheckRightDWordCommand) command;
            Integer v = rights.limit(cms.m_store, c.objectID, session.userID, c.rightID);
            return new CheckRightDWordResult(v == null ? 0 : v, v == null ? 0 : v, v != null);
        }
        if (command instanceof CheckRightDWordCommandForPrincipal)
        {
            CheckRightDWordCommandForPrincipal c = (CheckRightDWordCommandForPrincipal) command;
            Integer v = rights.limit(cms.m_store, c.objectID, c.principalID, c.rightID);
            return new CheckRightDWordResult(v == null ? 0 : v, v == null ? 0 : v, v != null);
        }
        if (command instanceof GetExplicitBoolRightsCommand)
        {
            List out = new ArrayList();
            for (Rights.Setting s : rights.rights(((GetExplicitBoolRightsCommand) command).objectID))
            {
                out.add(new ExplicitBoolRight(s.right, s.kind, s.scope, s.principal, name(cms, s.principal), (Boolean) s.value));
            }
            return new GetExplicitBoolRightsResult(out);
        }
        if (command instanceof GetExplicitDWordRightsCommand)
        {
            List out = new ArrayList();
            for (Rights.Setting s : rights.limits(((GetExplicitDWordRightsCommand) command).objectID))
            {
                out.add(new ExplicitDWordRight(s.right, s.kind, s.scope, (Integer) s.value, s.principal, name(cms, s.principal)));
            }
            return new GetExplicitDWordRightsResult(out);
        }
        if (command instanceof GetExplicitRolesCommand)
        {
            int objectID = ((GetExplicitRolesCommand) command).objectID;
            List out = new ArrayList();
            for (Rights.Setting s : rights.roles(objectID))
            {
                out.add(new ExplicitRole(s.right, objectID, s.principal, name(cms, s.principal)));
            }
            return new GetExplicitRolesResult(out);
        }
        if (command instanceof GetSecurityInfoCommand)
        {
            int objectID = ((GetSecurityInfoCommand) command).objectID;
            return securityInfo(cms, objectID, principals(cms, objectID));
        }
        if (command instanceof GetSecurityInfoForPrincipalCommand)
        {
            GetSecurityInfoForPrincipalCommand c = (GetSecurityInfoForPrincipalCommand) command;
            return securityInfo(cms, c.objectID, new TreeSet<Integer>(Collections.singleton(c.principalID)));
        }
        if (command instanceof GetKnownRightsCommand || command instanceof GetKnownRightsExCommand)
        {
            boolean ex = command instanceof GetKnownRightsExCommand;
            int objectID = ex ? ((GetKnownRightsExCommand) command).objectID : ((GetKnownRightsCommand) command).objectID;
            List known = rightDescriptions(knownRights(cms, objectID), ex);
            List limits = rightDescriptions(rights.known(true), ex);
            return ex ? new GetKnownRightsExResult(known, limits) : new GetKnownRightsResult(known, limits);
        }
        if (command instanceof GetRightsByPluginCommand || command instanceof GetRightsByPluginExCommand)
        {
            // the general rights, and each installed plug-in's custom rights (no plug-in declares limits)
            boolean ex = command instanceof GetRightsByPluginExCommand;
            List known = rightDescriptions(generalRights(cms), ex);
            List limits = rightDescriptions(rights.known(true), ex);
            List byPlugin = new ArrayList();
            List withoutRights = new ArrayList();
            for (Object progID : progIDs())
            {
                List<Integer> custom = PluginDistributionServant.customRights((String) progID);
                if (custom.isEmpty())
                    withoutRights.add(progID);
                else
                    byPlugin.add(ex ? new PluginRightsEx((String) progID, rightDescriptions(new TreeSet<Integer>(custom), true))
                        : new PluginRights((String) progID, rightDescriptions(new TreeSet<Integer>(custom), false)));
            }
            return ex ? new GetRightsByPluginExResult(known, limits, byPlugin, new ArrayList(), withoutRights)
                : new GetRightsByPluginResult(known, limits, byPlugin, new ArrayList(), withoutRights);
        }
        if (command instanceof GetSystemRightsCommand)
        {
            return new GetSystemRightsResult(rightDescriptions(generalRights(cms), false));
        }
        if (command instanceof GetSystemRightsExCommand)
        {
            return new GetSystemRightsExResult(rightDescriptions(generalRights(cms), true));
        }
        if (command instanceof GetKnownRolesCommand)
        {
            List out = new ArrayList();
            for (int role : rights.knownRoles())
            {
                ObjectStore.Entry e = cms.m_store.get(role);
                out.add(new RoleInfo(role, name(cms, role), "", e == null ? "" : e.props.getString(com.dranetor.sdk.properties.internal.PropertyIDs.SI_CUID)));
            }
            return new GetKnownRolesResult(out);
        }
        // a change of an object's rights needs the modify-rights right on it, as in a commit (see InfoStoreServant)
        Integer changed = changed(command);
        if (changed != null && !mayChange(cms, session, changed))
        {
            return new CallFailureResult(tag.getTag(), index, ERR_DENIED, new ArrayList());
        }
        if (!change(cms, command))
        {
            return null;
        }
        return new CallSuccessResult(tag.getTag(), index);
    }

    /** whether the session's user has the modify-rights right on the object */
    private static boolean mayChange(CmsStandIn cms, CmsStandIn.Session session, int objectID)
    {
        return SessionServant.granted(cms, objectID, session.userID, SecurityIDs.SEC_ID_ModifyRightsRight, null, Rights.SCOPE_THIS);
    }

    /** the object whose rights a set or remove command changes; null for another command */
    private static Integer changed(SerializableCommand c)
    {
        return c instanceof SetRightBoolCommand ? ((SetRightBoolCommand) c).objectID
            : c instanceof SetRightDWordCommand ? ((SetRightDWordCommand) c).objectID
            : c instanceof RemoveRightBoolCommand ? ((RemoveRightBoolCommand) c).objectID
            : c instanceof RemoveRightDWordCommand ? ((RemoveRightDWordCommand) c).objectID
            : c instanceof RemoveRightsBoolCommand ? ((RemoveRightsBoolCommand) c).objectID
            : c instanceof RemoveRightsDWordCommand ? ((RemoveRightsDWordCommand) c).objectID
            : c instanceof RemoveRolesCommand ? ((RemoveRolesCommand) c).objectID
            : c instanceof SetRoleCommand ? ((SetRoleCommand) c).objectID
            : c instanceof RemoveRoleCommand ? (Integer) ((RemoveRoleCommand) c).objectID : null;
    }

    /** applies a set or remove command; false when the command is none of them */
    private static boolean change(CmsStandIn cms, SerializableCommand command)
    {
        Rights rights = cms.m_rights;
        if (command instanceof SetRightBoolCommand)
        {
            SetRightBoolCommand c = (SetRightBoolCommand) command;
            rights.set(c.objectID, false, new Rights.Setting(c.principalID, c.rightID, c.objectType, c.scope, c.granted));
        }
        else if (command instanceof SetRightDWordCommand)
        {
            SetRightDWordCommand c = (SetRightDWordCommand) command;
            rights.set(c.objectID, true, new Rights.Setting(c.principalID, c.rightID, c.objectType, c.scope, c.value));
        }
        else if (command instanceof RemoveRightBoolCommand)
        {
            RemoveRightBoolCommand c = (RemoveRightBoolCommand) command;
            rights.remove(c.objectID, false, new Rights.Setting(c.principalID, c.rightID, c.objectType, c.scope, null));
        }
        else if (command instanceof RemoveRightDWordCommand)
        {
            RemoveRightDWordCommand c = (RemoveRightDWordCommand) command;
            rights.remove(c.objectID, true, new Rights.Setting(c.principalID, c.rightID, c.objectType, c.scope, null));
        }
        else if (command instanceof RemoveRightsBoolCommand)
        {
            rights.removeRights(((RemoveRightsBoolCommand) command).objectID, ((RemoveRightsBoolCommand) command).principalID);
        }
        else if (command instanceof RemoveRightsDWordCommand)
        {
            rights.removeLimits(((RemoveRightsDWordCommand) command).objectID, ((RemoveRightsDWordCommand) command).principalID);
        }
        else if (command instanceof RemoveRolesCommand)
        {
            rights.removeRoles(((RemoveRolesCommand) command).objectID, ((RemoveRolesCommand) command).principalID);
        }
        else if (command instanceof SetRoleCommand)
        {
            SetRoleCommand c = (SetRoleCommand) command;
            rights.setRole(c.objectID, c.principalID, c.roleID, true);
        }
        else if (command instanceof RemoveRoleCommand)
        {
            RemoveRoleCommand c = (RemoveRoleCommand) command;
            rights.setRole(c.objectID, c.principalID, c.roleID, false);
        }
        else
        {
            return false;
        }
        return true;
    }

    // ------------------------------------------------------------------------------------------
    // the older batch form

    /** an ID the older form writes as "#123" */
    private static int id(String s)
    {
        return Integer.parseInt(s.startsWith("#") ? s.substring(1) : s);
    }

    private static BatchOutChunk chunk()
    {
        return new BatchOutChunk();
    }

    /** whether the session's user may not change the object's rights; then the chunk is the call's failure */
    private static boolean refused(CmsStandIn cms, CmsStandIn.Session session, int objectID, int index, BatchInChunk in, BatchOutChunk c)
    {
        if (mayChange(cms, session, objectID))
            return false;
        c.CallFailure(new CallFailureOutStruct(ERR_DENIED, index, in.discriminator()));
        return true;
    }

    /** Appends the output chunks of one input chunk: one, or four for an administrator's load (one per aggregation mode). */
    static void answer(CmsStandIn cms, CmsStandIn.Session session, BatchInChunk in, int index, List<BatchOutChunk> out)
    {
        Rights rights = cms.m_rights;
        BatchOutChunk c = chunk();
        switch (in.discriminator().value())
        {
            case CallType._LoadCacheBool:
            {
                LoadCacheInStruct s = in.LoadCacheBool();
                c.LoadCacheBool(new LoadCacheBoolOutStruct(
                    SessionServant.granted(cms, id(s.ObjectID), session.userID, s.RightID, s.ObjectType, Rights.SCOPE_THIS)));
                break;
            }
            case CallType._LoadCacheDWord:
            {
                LoadCacheInStruct s = in.LoadCacheDWord();
                Integer v = rights.limit(cms.m_store, id(s.ObjectID), session.userID, s.RightID);
                if (v == null)
                    c.RightInfo(new RightInfoOutStruct(4));
                else
                    c.LoadCacheDWord(new LoadCacheDWordOutStruct(v, v));
                break;
            }
            case CallType._AdmLoadCacheBool:
            {
                AdmLoadCacheInStruct s = in.AdmLoadCacheBool();
                for (int mode = 0; mode < 4; mode++)
                {
                    // with the parent object aggregated the inherited settings count, else only the object's own
                    boolean parentObject = (mode & 2) != 0;
                    int objectID = id(s.ObjectID);
                    int principal = id(s.GroupID);
                    Boolean b = parentObject ? rights.decide(cms.m_store, objectID, principal, s.RightID, s.ObjectType, Rights.SCOPE_THIS)
                        : rights.explicitOn(objectID, principal, s.RightID);
                    BatchOutChunk m = chunk();
                    if (b == null)
                        m.AdmRightInfo(new AdmRightInfoOutStruct(4, (mode & 1) != 0, parentObject));
                    else
                        m.AdmLoadCacheBool(new AdmLoadCacheBoolOutStruct(b, (mode & 1) != 0, parentObject));
                    out.add(m);
                }
                return;
            }
            // a change needs the modify-rights right on the object (else it fails); done, it answers no
            // chunk, as the SDK caches no answer to it (see CacheController.batchOutput)
            case CallType._GrantRightBool:
            {
                GrantRightBoolInStruct s = in.GrantRightBool();
                if (refused(cms, session, id(s.ObjectID), index, in, c))
                    break;
                rights.set(id(s.ObjectID), false, new Rights.Setting(id(s.GroupID), s.RightID, s.ObjectType, Rights.SCOPE_THIS, s.Value));
                return;
            }
            case CallType._GrantRightDWord:
            {
                GrantRightDWordInStruct s = in.GrantRightDWord();
                if (refused(cms, session, id(s.ObjectID), index, in, c))
                    break;
                rights.set(id(s.ObjectID), true, new Rights.Setting(id(s.GroupID), s.RightID, s.ObjectType, Rights.SCOPE_THIS, s.Value));
                return;
            }
            case CallType._RemoveRight:
            {
                RemoveRightInStruct s = in.RemoveRight();
                if (refused(cms, session, id(s.ObjectID), index, in, c))
                    break;
                Rights.Setting setting = new Rights.Setting(id(s.GroupID), s.RightID, s.ObjectType, Rights.SCOPE_THIS, null);
                rights.remove(id(s.ObjectID), false, setting);
                rights.remove(id(s.ObjectID), true, setting);
                return;
            }
            case CallType._GetPrincipals:
            {
                PrincipalsInStruct s = in.GetPrincipals();
                List<nameValuePair> pairs = new ArrayList<nameValuePair>();
                for (int p : principals(cms, id(s.ObjectID)))
                {
                    pairs.add(new nameValuePair("#" + p, name(cms, p)));
                }
                c.Principals(new PrincipalsOutStruct(pairs.toArray(new nameValuePair[pairs.size()])));
                break;
            }
            case CallType._GetProgIdsWithCustomRights:
            {
                // the object's own plug-in: its description lists the general rights and its custom rights
                String progID = progIDWithRights(cms, id(in.GetProgIdsWithCustomRights().ObjectID));
                c.Progids(new ProgIdsWithCustomRightsOutStruct(progID == null ? new String[0] : new String[] { progID }));
                break;
            }
            case CallType._AdmLoadCacheExplicitBool:
            {
                List<Rights.Setting> settings = rights.rights(id(in.AdmLoadCacheExplicitBool().ObjectID));
                AdmLoadCacheExplicitBoolSeqElem[] elements = new AdmLoadCacheExplicitBoolSeqElem[settings.size()];
                for (int i = 0; i < elements.length; i++)
                {
                    Rights.Setting s = settings.get(i);
                    elements[i] = new AdmLoadCacheExplicitBoolSeqElem("#" + s.principal, (Boolean) s.value, s.right, s.kind);
                }
                c.ExplicitBool(new AdmLoadCacheExplicitBoolOutStruct(elements));
                break;
            }
            case CallType._AdmLoadCacheExplicitDWord:
            {
                List<Rights.Setting> settings = rights.limits(id(in.AdmLoadCacheExplicitDWord().ObjectID));
                AdmLoadCacheExplicitDWordSeqElem[] elements = new AdmLoadCacheExplicitDWordSeqElem[settings.size()];
                for (int i = 0; i < elements.length; i++)
                {
                    Rights.Setting s = settings.get(i);
                    elements[i] = new AdmLoadCacheExplicitDWordSeqElem("#" + s.principal, s.right, (Integer) s.value);
                }
                c.ExplicitDWord(new AdmLoadCacheExplicitDWordOutStruct(elements));
                break;
            }
            default:
                c.CallFailure(new CallFailureOutStruct(SessionServant.ERR_NOT_SUPPORTED, index, in.discriminator()));
        }
        out.add(c);
    }
}
