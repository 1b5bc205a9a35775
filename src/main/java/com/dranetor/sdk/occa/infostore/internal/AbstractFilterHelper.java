package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.misc.ObjectUtils;
import com.dranetor.sdk.occa.infostore.IEffectiveRight;
import com.dranetor.sdk.occa.infostore.IExplicitRight;
import com.dranetor.sdk.occa.infostore.IRightBase;
import com.dranetor.sdk.occa.infostore.IRightID;
import com.dranetor.sdk.occa.infostore.IRightIDBase;
import com.dranetor.sdk.occa.infostore.IRightsView;
import com.dranetor.sdk.occa.infostore.RightsFilterCriteria;
import com.dranetor.sdk.occa.infostore.RightsFilterCriterion;
import com.dranetor.sdk.occa.security.internal.SecurityValidator;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

public abstract class AbstractFilterHelper implements
        RightsFilterCriteria.IFilterHelper
{
    private static final ILogger LOG = LoggerManager.getLogger(
            "com.dranetor.sdk.occa.infostore.internal.AbstractFilterHelper");

    /**
     * Filters given right information using the filter index, operator and value
     * in the given criterion. Returns true if it matches, false if it does not
     * match or filter criterion can not be applied. If criterion filter index
     * is invalid or the filter index type does not matches given type then
     * operator and value are ignored.
     * @param right Right information.
     * @param filter The filter criterion.
     * @param locale Locale used to retrieve display names.
     * @return True if given right matches the criterion.
     */
    public boolean filter(
            IRightIDBase right,
            RightsFilterCriterion filter,
            Locale locale)
    {
        final int filterIndex = filter.getFilterIndex();

        // get filter (operator and value)
        final int op = filter.getOperator();
        final Object value = filter.getValue();

        // Check if operator valid and supported
        final boolean isEqualOp = 
            (op == 0) || 
            (op == 2);
        // Operators 0 and 2 count as equality and 1 and 3 as inequality. Any other operator makes
        // the criterion fail, whatever the value is.
        final boolean isNotEqualOp = 
            (op == 1) || 
            (op == 3);
         
        if (!isEqualOp && !isNotEqualOp)
        {
            return false;
        }

        final boolean isEquals = matches(right, filterIndex, value, locale);
        // return true if op is an equal operator and isEquals, or a not-equal operator and !isEquals
        return isEqualOp == isEquals;
    }

    public boolean isUnspecifiedRightsIncludeTypeSpecific()
    {
        return false;
    }

    /**
     * Matches given criterion value with given right information.
     * Returns true if it matches, false if it does not
     * match or filter criterion can not be applied. If criterion filter index
     * is invalid or the filter index type does not matches given type then
     * operator and value are ignored.
     * @param right Right information.
     * @param filterIndex The filter index.
     * @param value The filter criterion value.
     * @param locale Locale used to retrieve display names.
     * @return True if given right matches the criterion.
     */
    private static boolean matches(IRightIDBase right, int filterIndex,
            Object value, Locale locale)
    {
        // A right may implement IRightID, IRightBase, both, or neither. Either local stays null
        // when that view does not apply, and the matchers then treat null as matching only a null
        // value.
        IRightID rightInfo = null;
        if(right instanceof IRightID)
        {
            rightInfo = (IRightID) right;
        }
        IRightBase specifiedRight = null;
        if(right instanceof IRightBase)
        {
            specifiedRight = (IRightBase) right;
        }
        
        boolean isEquals = false;
        // This can be enhanced to check if operator is valid 
        // ie. =, !=, IS NULL, IS NOT NULL
        // for each filter index
        
        switch (filterIndex)
        {
        case 0:
            isEquals = matches(new Integer(right.getID()), value);
            break;

        case 1:
            isEquals = matches(new Integer(right.getBaseID()), value);
            break;

        case 2:
            isEquals = matchPluginType(right.getRightPluginType(), 
                                        right.getRightPluginKind(), value);
            break;

        case 3:
            isEquals = matches(new Boolean(right.isOwner()), value);
            break;

        case 4:
        case 5:
        case 10:
            // right base properties
            isEquals = matchIRightBase(specifiedRight, filterIndex, value,
                    locale);
            break;

        case 6:
        case 9:
            // right id properties (collection and category)
            isEquals = matchIRightID(rightInfo, filterIndex, value, locale);
            break;

        case 7:
            // For index 7, the state comes from IRightBase when available. A right that is only an
            // IRightID counts as UNSPECIFIED, and a right of neither kind never matches.
            if (specifiedRight != null)
            {
                // right base property
                isEquals = matchIRightBase(specifiedRight, filterIndex, value,
                        locale);
            }
            else if (rightInfo != null)
            {
                // r.isSpecified = false
                isEquals = matches(IRightsView.RightState.UNSPECIFIED, value);
            }
            break;

        case 8:
            // For index 8, the IRightID description takes precedence over the IRightBase one when
            // a right implements both.
            if (rightInfo != null)
            {
                // IRightID property
                isEquals = matchIRightID(rightInfo, filterIndex, value, locale);
            }
            else 
            {
                // right base property
                isEquals = matchIRightBase(specifiedRight, filterIndex, value,
                        locale);
            }
            break;
            
        // An unknown filter index never matches, so an inequality operator on it returns true.
        default:
            // invalid filter index
            isEquals = false;
        }

        return isEquals;
    }

    /**
     * Returns true if lValue equals rValue. rValue can be Collection.
     */
    private static boolean matches(Object lValue, Object rValue)
    {
        if (ObjectUtils.equals(lValue, rValue))
        {
            return true;
        }

        // A collection value acts as an "in" list, so a match on any member counts.
        if (rValue instanceof Collection)
        {
            Collection collection = (Collection) rValue;
            if (collection.contains(lValue))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true if lValue equals rValue ignoring case sensitivity.
     *  rValue can be Collection or String.
     */
    private static boolean matchesIgnoreCase(String lValue, Object rValue)
    {
        if (rValue instanceof String)
        {
            return ObjectUtils.equalsIgnoreCase(lValue, (String) rValue);
        }
        else if (rValue instanceof Collection)
        {
            Collection collection = (Collection) rValue;
            Iterator iter = collection.iterator();
            while(iter.hasNext())
            {
                // Members are tested recursively, so nested collections also match, while members
                // that are neither String nor Collection never match.
                if(matchesIgnoreCase(lValue, iter.next()))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Matches right plugin type and kind with value.
     * @param type Rights plugin type
     * @param kind Rights plugin kind
     * @param rType Right type to be matched with. 
     * @return true if given plugin type, kind matches the criterion value.
     */
    private static boolean matchPluginType(int type, String kind, Object rType)
    {
        // An Integer is compared with the plugin type only, and the kind is ignored.
        if (rType instanceof Integer)
        {
            return (type == ((Integer) rType).intValue());
        }

        if (rType instanceof String)
        {
            boolean specificType = (type > 0);
            
            // A String must agree with the right on being specific or generic. Type 0 or below
            // matches only an empty or ANY kind string, and type above 0 is then compared against
            // the kind without regard to case.
            if(specificType != isSpecificType(rType))
            {
                return false;
            }
            
            if(!specificType)
            {
                return true;
            }
            
            return ObjectUtils.equalsIgnoreCase(kind, (String) rType);
        }

        if (rType instanceof Collection)
        {
            Iterator typeIter = ((Collection) rType).iterator();
            while (typeIter.hasNext())
            {
                Object next = typeIter.next();
                if (matchPluginType(type, kind, next))
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Determines if the given type is a specific plugin type or not. Returns
     * true if type is not empty and not an "any" kind, else false.
     * @param type The rights plugin type.
     * @return True if type is a specific plugin type othewise false.
     */
    private static boolean isSpecificType(Object type)
    {
        return !SecurityValidator.isEmptyType(type) 
            && !SecurityValidator.isANYKind(type);
    }

    /**
     * Matches IRightBase properties with given value.
     * matchesIgnoreCase() in useful for all text properties.
     */
    private static boolean matchIRightBase(IRightBase right, int filterIndex,
            Object value, Locale locale)
    {
        // A missing view matches only a null criterion value.
        if (right == null)
        {
            return value == null;
        }

        boolean isEquals = false;

        switch (filterIndex)
        {
        case 5:
            isEquals = matchPluginType(right.getApplicableType(), 
                                    right.getApplicableKind(), value);
            break;
        case 10:
            isEquals = matches(new Boolean(isInherited(right)), value);
            break;
        case 4:
            isEquals = matchesIgnoreCase(right.getScope(), value);
            break;
        case 7:
            isEquals = matches(getRightState(right), value);
            break;
        case 8:
            isEquals = matchesIgnoreCase(right.getDescription(locale), value);
            break;
        }

        return isEquals;
    }

    /**
     * Matches IRightID properties with given value.
     * matchesIgnoreCase() in useful for all text properties.
     */
    private static boolean matchIRightID(IRightID rightInfo, int filterIndex,
            Object value, Locale locale)
    {
        if (rightInfo == null)
        {
            return value == null;
        }

        boolean isEquals = false;

        switch (filterIndex)
        {
        case 6:
            isEquals = matchesIgnoreCase(rightInfo.getCollection(locale), value);
            break;
        case 9:
            isEquals = matchesIgnoreCase(rightInfo.getCategory(locale), value);
            break;
        case 8:
            isEquals = matchesIgnoreCase(rightInfo.getDescription(locale),
                    value);
            break;
        }

        return isEquals;
    }

    /**
     * Determines if the given IRightBase object represents an inherited right or not.
     *
     * @param right The right information being inherited or not.
     * @return Returns <code>true</code> if the given right represents an
     * inherited right information otherwise <code>false</code>
     */
    static boolean isInherited(IRightBase right)
    {
        // Explicit rights are never inherited, whatever their flags say.
        if (right instanceof IExplicitRight)
        {
            // explicit rights

            // a. right.isSpecified  == TRUE
            // b. right.isInherited  == FALSE
            // c. right.isSpecified  == FALSE
            // d. right.isInherited  == FALSE
            // Return FALSE in above all cases
            return false;
        } 
        
        if(right instanceof IEffectiveRight)
        {
            // effective right: specified and not inherited
            // is the only case that is not inherited
            final IEffectiveRight effective = (IEffectiveRight) right;
            // Only an effective right that is specified and not inherited returns false. Every
            // other right, including one of neither kind, counts as inherited.
            if (right.isSpecified() && !effective.isInherited())
                return false;
        }
        return true;
    }

    /**
     * Gets right state given right information object.
     * @param right The right information.
     * @return right state.
     */
    static Integer getRightState(IRightBase right)
    {
        Integer state = IRightsView.RightState.UNSPECIFIED;

        // An unspecified right is reported as UNSPECIFIED even if isGranted() would return true.
        if (right.isSpecified())
        {
            state = (right.isGranted()) ? IRightsView.RightState.GRANTED
                : IRightsView.RightState.DENIED;
        }
        return state;
    }
}
