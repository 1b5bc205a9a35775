/*
 * Maps a type tag read from the stream to a new, empty command object of the matching class, so a
 * reader can then call read on it to fill its fields. Primitive tags are refused with
 * IllegalArgumentException. Any tag without a branch here raises NotSerializableException, which
 * SecurityDeserializer.readList logs and turns into StreamCorruptedException. Every new command
 * type needs its own branch in this method, or streams containing it cannot be read back.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.NotSerializableException;

public class SecurityCommandFactory {

    /**
     * Tests the tag against each known constant by reference in turn and returns on the first
     * match; a null type fails at isPrimitiveType with NullPointerException before any branch
     * runs.
     */
    public static SerializableCommand getCommandForTag(SecurityType type) throws NotSerializableException {
        // readList decodes Bool, Int32, Int8, List and String elements itself and calls this
        // method only for other tags; the IllegalArgumentException thrown here is unchecked and
        // readList does not catch it.
        if (type.isPrimitiveType()) {
            throw new IllegalArgumentException();
        }
        if (SecurityType.PluginRightsExTag == type) {
            return new PluginRightsEx();
        }
        if (SecurityType.GetKnownRightsResultTag == type) {
            return new GetKnownRightsResult();
        }
        if (SecurityType.GetSecurityInfoCommandTag == type) {
            return new GetSecurityInfoCommand();
        }
        // RemoveRightDWordCommand.read takes three ints, a string and an int, so with a 5-byte
        // object type it advances the deserializer by 4+4+4+(4+5)+4 = 25 bytes.
        if (SecurityType.RemoveRightDWordCommandTag == type) {
            return new RemoveRightDWordCommand();
        }
        if (SecurityType.EffectiveBoolRightTag == type) {
            return new EffectiveBoolRight();
        }
        // RoleSource.read consumes two ints and one length-prefixed string: 8 + 4 + n bytes for a
        // name of n bytes.
        if (SecurityType.RoleSourceTag == type) {
            return new RoleSource();
        }
        if (SecurityType.CheckRightBoolCommandTag == type) {
            return new CheckRightBoolCommand();
        }
        if (SecurityType.GetKnownRightsExCommandTag == type) {
            return new GetKnownRightsExCommand();
        }
        if (SecurityType.PluginRightsTag == type) {
            return new PluginRights();
        }
        if (SecurityType.GetRightsByPluginCommandTag == type) {
            return new GetRightsByPluginCommand();
        }
        if (SecurityType.GetRightsByPluginResultTag == type) {
            return new GetRightsByPluginResult();
        }
        // RemoveRoleCommand.read consumes exactly three ints, 12 bytes, with no strings.
        if (SecurityType.RemoveRoleCommandTag == type) {
            return new RemoveRoleCommand();
        }
        if (SecurityType.CheckRightBoolScopedForPrincipalCommandTag == type) {
            return new CheckRightBoolScopedForPrincipalCommand();
        }
        if (SecurityType.EffectiveDWordRightTag == type) {
            return new EffectiveDWordRight();
        }
        if (SecurityType.GetSystemRightsResultTag == type) {
            return new GetSystemRightsResult();
        }
        if (SecurityType.GetRightsByPluginExCommandTag == type) {
            return new GetRightsByPluginExCommand();
        }
        if (SecurityType.CallFailureResultTag == type) {
            return new CallFailureResult();
        }
        if (SecurityType.CheckRightDWordCommandTag == type) {
            return new CheckRightDWordCommand();
        }
        if (SecurityType.ExplicitBoolRightTag == type) {
            return new ExplicitBoolRight();
        }
        if (SecurityType.GetSecurityInfoResultTag == type) {
            return new GetSecurityInfoResult();
        }
        if (SecurityType.ErrorStructTag == type) {
            return new ErrorStruct();
        }
        if (SecurityType.GetSystemRightsExResultTag == type) {
            return new GetSystemRightsExResult();
        }
        if (SecurityType.CheckRightBoolResultTag == type) {
            return new CheckRightBoolResult();
        }
        if (SecurityType.ExplicitRoleTag == type) {
            return new ExplicitRole();
        }
        if (SecurityType.GetSystemRightsCommandTag == type) {
            return new GetSystemRightsCommand();
        }
        // RightSource.read takes four ints and two strings, so a 3-byte name and a 4-byte type
        // cost 16 + (4+3) + (4+4) = 31 bytes.
        if (SecurityType.RightSourceTag == type) {
            return new RightSource();
        }
        if (SecurityType.ExplicitDWordRightTag == type) {
            return new ExplicitDWordRight();
        }
        if (SecurityType.CheckRightDWordResultTag == type) {
            return new CheckRightDWordResult();
        }
        if (SecurityType.GetExplicitRolesCommandTag == type) {
            return new GetExplicitRolesCommand();
        }
        if (SecurityType.CallFailureWithMessagesTag == type) {
            return new CallFailureWithMessages();
        }
        if (SecurityType.EffectiveRoleTag == type) {
            return new EffectiveRole();
        }
        if (SecurityType.CheckRightBoolCommandForPrincipalTag == type) {
            return new CheckRightBoolCommandForPrincipal();
        }
        if (SecurityType.GetExplicitBoolRightsResultTag == type) {
            return new GetExplicitBoolRightsResult();
        }
        if (SecurityType.GetExplicitDWordRightsResultTag == type) {
            return new GetExplicitDWordRightsResult();
        }
        if (SecurityType.GetExplicitRolesResultTag == type) {
            return new GetExplicitRolesResult();
        }
        if (SecurityType.SetRightDWordCommandTag == type) {
            return new SetRightDWordCommand();
        }
        // RemoveRightsDWordCommand and RemoveRightsBoolCommand read the same two ints, so these
        // two branches must keep pointing at distinct classes; the bytes alone cannot tell them
        // apart.
        if (SecurityType.RemoveRightsDWordCommandTag == type) {
            return new RemoveRightsDWordCommand();
        }
        if (SecurityType.RightDescriptionTag == type) {
            return new RightDescription();
        }
        if (SecurityType.CheckRightBoolScopedCommandTag == type) {
            return new CheckRightBoolScopedCommand();
        }
        if (SecurityType.GetKnownRolesCommandTag == type) {
            return new GetKnownRolesCommand();
        }
        if (SecurityType.SetRoleCommandTag == type) {
            return new SetRoleCommand();
        }
        if (SecurityType.SetRightBoolCommandTag == type) {
            return new SetRightBoolCommand();
        }
        if (SecurityType.CallSuccessResultTag == type) {
            return new CallSuccessResult();
        }
        if (SecurityType.GetRightsByPluginExResultTag == type) {
            return new GetRightsByPluginExResult();
        }
        // RoleInfo.read takes one int and then three strings, for example 4 + (4+2) + (4+0) +
        // (4+1) = 19 bytes for strings of 2, 0 and 1 bytes.
        if (SecurityType.RoleInfoTag == type) {
            return new RoleInfo();
        }
        if (SecurityType.GetKnownRightsExResultTag == type) {
            return new GetKnownRightsExResult();
        }
        if (SecurityType.GetSecurityInfoForPrincipalCommandTag == type) {
            return new GetSecurityInfoForPrincipalCommand();
        }
        if (SecurityType.GetExplicitBoolRightsCommandTag == type) {
            return new GetExplicitBoolRightsCommand();
        }
        if (SecurityType.RemoveRolesCommandTag == type) {
            return new RemoveRolesCommand();
        }
        if (SecurityType.GetKnownRightsCommandTag == type) {
            return new GetKnownRightsCommand();
        }
        if (SecurityType.RemoveRightBoolCommandTag == type) {
            return new RemoveRightBoolCommand();
        }
        // RightDescriptionEx differs from RightDescription only by a trailing string, so mapping
        // its tag to RightDescription would leave the string unread and shift every later value in
        // the stream.
        if (SecurityType.RightDescriptionExTag == type) {
            return new RightDescriptionEx();
        }
        if (SecurityType.GetKnownRolesResultTag == type) {
            return new GetKnownRolesResult();
        }
        if (SecurityType.CheckRightDWordCommandForPrincipalTag == type) {
            return new CheckRightDWordCommandForPrincipal();
        }
        if (SecurityType.GetSystemRightsExCommandTag == type) {
            return new GetSystemRightsExCommand();
        }
        if (SecurityType.RemoveRightsBoolCommandTag == type) {
            return new RemoveRightsBoolCommand();
        }
        if (SecurityType.GetExplicitDWordRightsCommandTag == type) {
            return new GetExplicitDWordRightsCommand();
        }
        // Reached for any non-primitive tag with no branch above; the checked exception lets
        // readList log the failure and report a corrupted stream.
        throw new NotSerializableException();
    }
}
