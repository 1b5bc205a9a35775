/*
 * Defines the one-byte type tags of the binary security format as a fixed set of shared constants.
 * Tags 0 to 6 mark primitive values and tags from 32 upward mark command and result structures, so
 * isPrimitiveType splits them with one comparison. getEnumForTag turns a byte read from a stream
 * back into the same constant instance, which lets code such as SecuritySerializer.writeList
 * compare types with ==. Adding a type needs both a constant and a switch case with the same
 * number, or decoding that tag throws NotSerializableException.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.NotSerializableException;

public class SecurityType
{
	/**
	 * Kept as a byte because it goes onto the stream as is; a value above 127 would wrap negative
	 * and then count as primitive in isPrimitiveType. The highest tag now is 32 + 56 = 88.
	 */
	private final byte m_binaryRepresentation;
	
	/**
	 * Package-private; an instance made here outside the constants below is never == to any of
	 * them, even with the same tag, and getEnumForTag never returns it.
	 */
	SecurityType(int binaryRepresentation)
	{		
		m_binaryRepresentation = (byte) binaryRepresentation;
	}
		
	// Primitive types	
	public static final SecurityType ListTag   = new SecurityType(0);		
	public static final SecurityType BoolTag   = new SecurityType(1);
	public static final SecurityType Int32Tag  = new SecurityType(2);
	/**
	 * SecuritySerializer.getType never picks Int16Tag or TypeTag; they come up only through
	 * getEnumForTag.
	 */
	public static final SecurityType Int16Tag  = new SecurityType(3);
	public static final SecurityType Int8Tag   = new SecurityType(4);
	public static final SecurityType StringTag = new SecurityType(5);
	public static final SecurityType TypeTag   = new SecurityType(6);
	
	/**
	 * Compares against 32, so BoolTag (1) is primitive and SetRoleCommandTag (38) is not.
	 */
	public boolean isPrimitiveType()
	{
		return(m_binaryRepresentation < COMMAND_START);
	}
	
	/// Command types	
	private static final int COMMAND_START = 32;
	/**
	 * Each wire value is 32 plus its offset, so SetRightBoolCommandTag is 36 and SetRoleCommandTag
	 * is 38; offsets must stay unique, and changing one changes both the bytes on the stream and
	 * what getEnumForTag expects.
	 */
	public static final SecurityType CheckRightBoolCommandTag         = new SecurityType(COMMAND_START + 0);
	public static final SecurityType CheckRightBoolCommandForPrincipalTag      = new SecurityType(COMMAND_START + 1);
	public static final SecurityType CheckRightDWordCommandTag        = new SecurityType(COMMAND_START + 2);
	public static final SecurityType CheckRightDWordCommandForPrincipalTag     = new SecurityType(COMMAND_START + 3);
	public static final SecurityType SetRightBoolCommandTag           = new SecurityType(COMMAND_START + 4);
	public static final SecurityType SetRightDWordCommandTag          = new SecurityType(COMMAND_START + 5);
	public static final SecurityType SetRoleCommandTag                = new SecurityType(COMMAND_START + 6);
	public static final SecurityType RemoveRoleCommandTag             = new SecurityType(COMMAND_START + 7);    
	public static final SecurityType RemoveRightBoolCommandTag        = new SecurityType(COMMAND_START + 8);
	public static final SecurityType GetExplicitBoolRightsCommandTag  = new SecurityType(COMMAND_START + 9);
	public static final SecurityType GetExplicitDWordRightsCommandTag = new SecurityType(COMMAND_START + 10);
	public static final SecurityType GetExplicitRolesCommandTag       = new SecurityType(COMMAND_START + 11);
	public static final SecurityType GetSecurityInfoCommandTag        = new SecurityType(COMMAND_START + 12);
	public static final SecurityType GetSecurityInfoForPrincipalCommandTag     = new SecurityType(COMMAND_START + 13);    
	public static final SecurityType GetKnownRightsCommandTag         = new SecurityType(COMMAND_START + 14);
	
	// Result types
	public static final SecurityType CallSuccessResultTag = new SecurityType(COMMAND_START + 15);
	public static final SecurityType CallFailureResultTag = new SecurityType(COMMAND_START + 16);	
	public static final SecurityType CheckRightBoolResultTag = new SecurityType(COMMAND_START + 17);
	public static final SecurityType CheckRightDWordResultTag = new SecurityType(COMMAND_START + 18);    
	public static final SecurityType ExplicitBoolRightTag = new SecurityType(COMMAND_START + 19);
	public static final SecurityType ExplicitDWordRightTag = new SecurityType(COMMAND_START + 20);
	public static final SecurityType ExplicitRoleTag = new SecurityType(COMMAND_START + 21);
	public static final SecurityType GetExplicitBoolRightsResultTag = new SecurityType(COMMAND_START + 22);
	public static final SecurityType GetExplicitDWordRightsResultTag = new SecurityType(COMMAND_START + 23);
	public static final SecurityType GetExplicitRolesResultTag = new SecurityType(COMMAND_START + 24);
	public static final SecurityType RoleSourceTag = new SecurityType(COMMAND_START + 25);
	public static final SecurityType EffectiveRoleTag = new SecurityType(COMMAND_START + 26);
	public static final SecurityType RightSourceTag = new SecurityType(COMMAND_START + 27);
	public static final SecurityType EffectiveBoolRightTag = new SecurityType(COMMAND_START + 28);
	public static final SecurityType EffectiveDWordRightTag = new SecurityType(COMMAND_START + 29);
	public static final SecurityType GetSecurityInfoResultTag = new SecurityType(COMMAND_START + 30);    
	public static final SecurityType RightDescriptionTag = new SecurityType(COMMAND_START + 31);
	public static final SecurityType GetKnownRightsResultTag = new SecurityType(COMMAND_START + 32);
	public static final SecurityType GetKnownRolesCommandTag = new SecurityType(COMMAND_START + 33);
	public static final SecurityType RoleInfoTag = new SecurityType(COMMAND_START + 34);
	public static final SecurityType GetKnownRolesResultTag = new SecurityType(COMMAND_START + 35);
	public static final SecurityType GetRightsByPluginCommandTag = new SecurityType(COMMAND_START + 36);
	public static final SecurityType PluginRightsTag = new SecurityType(COMMAND_START + 37);	
	public static final SecurityType GetRightsByPluginResultTag = new SecurityType(COMMAND_START + 38);
	public static final SecurityType RemoveRightsBoolCommandTag = new SecurityType(COMMAND_START + 39);
	public static final SecurityType RemoveRolesCommandTag = new SecurityType(COMMAND_START + 40);
	public static final SecurityType RemoveRightsDWordCommandTag = new SecurityType(COMMAND_START + 41);
	public static final SecurityType RemoveRightDWordCommandTag = new SecurityType(COMMAND_START + 42);
	public static final SecurityType ErrorStructTag = new SecurityType(COMMAND_START + 43);
	public static final SecurityType CallFailureWithMessagesTag = new SecurityType(COMMAND_START + 44);
	public static final SecurityType GetSystemRightsCommandTag = new SecurityType(COMMAND_START + 45);
	public static final SecurityType GetSystemRightsResultTag = new SecurityType(COMMAND_START + 46);
	public static final SecurityType CheckRightBoolScopedCommandTag = new SecurityType(COMMAND_START + 47);
	public static final SecurityType CheckRightBoolScopedForPrincipalCommandTag = new SecurityType(COMMAND_START + 48);
	public static final SecurityType RightDescriptionExTag = new SecurityType(COMMAND_START + 49);
	public static final SecurityType PluginRightsExTag = new SecurityType(COMMAND_START + 50);
	public static final SecurityType GetRightsByPluginExCommandTag = new SecurityType(COMMAND_START + 51);
	public static final SecurityType GetRightsByPluginExResultTag = new SecurityType(COMMAND_START + 52);
	public static final SecurityType GetKnownRightsExCommandTag = new SecurityType(COMMAND_START + 53);
	public static final SecurityType GetKnownRightsExResultTag = new SecurityType(COMMAND_START + 54);
	public static final SecurityType GetSystemRightsExCommandTag = new SecurityType(COMMAND_START + 55);
	/**
	 * Last tag, 32 + 56 = 88; a new one would take 89 and need a matching case in getEnumForTag.
	 */
	public static final SecurityType GetSystemRightsExResultTag = new SecurityType(COMMAND_START + 56);	

	/**
	 * Inverse of getTag over every constant above; the byte is matched by value, so a negative
	 * byte, a gap such as 7 to 31, or anything above 88 reaches the default.
	 */
	public static SecurityType getEnumForTag(byte tag) throws NotSerializableException
	{
		switch(tag)
		{
		// Primitive types
		case 0: return ListTag;
		case 1: return BoolTag;
		case 2: return Int32Tag;
		case 3: return Int16Tag;
		case 4: return Int8Tag;
		case 5: return StringTag;
		case 6: return TypeTag;		
			
		    // Command types
		case 32 + 0: return CheckRightBoolCommandTag;
		case 32 + 1: return CheckRightBoolCommandForPrincipalTag;
		case 32 + 2: return CheckRightDWordCommandTag;
		case 32 + 3: return CheckRightDWordCommandForPrincipalTag;
		case 32 + 4: return SetRightBoolCommandTag;
		case 32 + 5: return SetRightDWordCommandTag;
		case 32 + 6: return SetRoleCommandTag;
		case 32 + 7: return RemoveRoleCommandTag;
		case 32 + 8: return RemoveRightBoolCommandTag;
		case 32 + 9: return GetExplicitBoolRightsCommandTag;
		case 32 + 10: return GetExplicitDWordRightsCommandTag;
		case 32 + 11: return GetExplicitRolesCommandTag;
		case 32 + 12: return GetSecurityInfoCommandTag;
		case 32 + 13: return GetSecurityInfoForPrincipalCommandTag;
		case 32 + 14: return GetKnownRightsCommandTag;
			
		    // Result Types
		case 32 + 15: return CallSuccessResultTag;
		case 32 + 16: return CallFailureResultTag;
		case 32 + 17: return CheckRightBoolResultTag;
		case 32 + 18: return CheckRightDWordResultTag;
		case 32 + 19: return ExplicitBoolRightTag;
		case 32 + 20: return ExplicitDWordRightTag;
		case 32 + 21: return ExplicitRoleTag;
		case 32 + 22: return GetExplicitBoolRightsResultTag;
		case 32 + 23: return GetExplicitDWordRightsResultTag;
		case 32 + 24: return GetExplicitRolesResultTag;
		case 32 + 25: return RoleSourceTag;
		case 32 + 26: return EffectiveRoleTag;
		case 32 + 27: return RightSourceTag;
		case 32 + 28: return EffectiveBoolRightTag;
		case 32 + 29: return EffectiveDWordRightTag;
		case 32 + 30: return GetSecurityInfoResultTag;   
		case 32 + 31: return RightDescriptionTag;
		case 32 + 32: return GetKnownRightsResultTag;
		case 32 + 33: return GetKnownRolesCommandTag;
		case 32 + 34: return RoleInfoTag;
		case 32 + 35: return GetKnownRolesResultTag;
		case 32 + 36: return GetRightsByPluginCommandTag;
		case 32 + 37: return PluginRightsTag;		
		case 32 + 38: return GetRightsByPluginResultTag;
		case 32 + 39: return RemoveRightsBoolCommandTag;
		case 32 + 40: return RemoveRolesCommandTag;
		case 32 + 41: return RemoveRightsDWordCommandTag;
		case 32 + 42: return RemoveRightDWordCommandTag;
		case 32 + 43: return ErrorStructTag;
		case 32 + 44: return CallFailureWithMessagesTag;
		case 32 + 45: return GetSystemRightsCommandTag;
		case 32 + 46: return GetSystemRightsResultTag;
		case 32 + 47: return CheckRightBoolScopedCommandTag;
		case 32 + 48: return CheckRightBoolScopedForPrincipalCommandTag;
		case 32 + 49: return RightDescriptionExTag;
		case 32 + 50: return PluginRightsExTag;
		case 32 + 51: return GetRightsByPluginExCommandTag;
		case 32 + 52: return GetRightsByPluginExResultTag;
		case 32 + 53: return GetKnownRightsExCommandTag;
		case 32 + 54: return GetKnownRightsExResultTag;
		case 32 + 55: return GetSystemRightsExCommandTag;
		case 32 + 56: return GetSystemRightsExResultTag;
		// Thrown with no message, so the offending tag value is not reported to the caller.
		default: throw new NotSerializableException(); 
		}
	}
	
	/**
	 * The raw byte SecuritySerializer.writeList writes ahead of a list's elements.
	 */
	public byte getTag()
	{
		return m_binaryRepresentation;
	}
	
}
