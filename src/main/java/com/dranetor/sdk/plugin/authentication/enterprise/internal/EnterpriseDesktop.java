/*
 * Exposes an info object's enterprise authentication and password-policy settings as typed getters
 * and setters over its property bag, keyed by PropertyIDs. Most reads go through private helpers
 * that fetch a property, check its runtime type, and throw when the property is absent or holds
 * another type. The trusted-authentication reads instead fall back to false or 0 when the property
 * is absent. Writes box primitive values before storing them. The shared secret is stored with
 * explicit flags and read back through one shared string handler, which initialize installs on the
 * property bag after base initialization, along with the system-object and parent-id properties.
 */
package com.dranetor.sdk.plugin.authentication.enterprise.internal;

import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.celib.stringhandler.StringHandler;
import com.dranetor.celib.stringhandler.StringHandlerFactory;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.plugin.authentication.enterprise.IsecEnterprise;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;
import com.sap.tracelog.Scope;

import java.util.Date;

/**
 * Enterprise Security Settings.
 */
class EnterpriseDesktop extends AbstractInfoObject implements IsecEnterprise  {
    /**
     * Written as SI_PARENTID on every initialization; it is not read anywhere else in this class.
     */
    private static final Integer AUTHPLUGINS = 26;

    //  By passing the methodology to the transport layer, we remove the need for the SDK to know how to process the password ..
    private static final StringHandler s_encrypter =  StringHandlerFactory.getDefaultStringHandler();

    /**
     * Is this Dyn. authentication enable/disable
     * @return true if dyn. authentication is enabled
     */
    public boolean isTrustedAuthenticationEnabled(){
        // An absent property reads as disabled, while a present one must hold a Boolean; any other
        // type raises Unexpected instead of being coerced.
        IProperty property = getProperty( PropertyIDs.SI_TRUSTED_AUTH_ENABLED );
        if ( property != null )
        {
            Object oVal = property.getValue();
            if ( oVal instanceof Boolean )
                return( ( Boolean ) oVal ).booleanValue();
            else
                throw new SDKRuntimeException.Unexpected();
        }
        else
            return false;
    }

    public void setTrustedAuthenticationEnabled( boolean value ){
        // The boolean overload below stores Boolean.TRUE or Boolean.FALSE, which is the type
        // isTrustedAuthenticationEnabled requires on read.
        setProperty( PropertyIDs.SI_TRUSTED_AUTH_ENABLED, value );
    }

    public void setSharedSecret( String value ) throws SDKException{
        // Null, empty and whitespace-only values are rejected with InvalidArg. A value such as "
        // abc " passes the trimmed check but is stored untrimmed.
        if ( value != null && value.trim().length() != 0 ){
             // property flags for the shared secret
             properties().add( PropertyIDs.SI_SHARED_SECRET, value, 25165824 );
        }
        else{
            throw new SDKException.InvalidArg( "value" );
        }
    }

    public boolean isSharedSecretNotEmpty() throws SDKException{
        IProperty property = getProperty( PropertyIDs.SI_SHARED_SECRET );
        // The stored value is cast to String, so the property is expected to hold text.
        String oVal = ( property == null ) ? null :  ( String ) property.getValue();
        // The && short-circuits, so unpack never sees the null from an absent property. A present
        // property counts as non-empty only when unpacking it through the shared handler gives
        // something other than the empty string.
        return  ( property != null ) && ( ! "".equals( s_encrypter.unpack( oVal ) ) );

    }

    public int getTrustedPrincipalValidTime() throws SDKException{
        IProperty property = getProperty( PropertyIDs.SI_TRUSTEDUSER_VALIDMS );
        // As with trusted authentication, a missing value reads as a default, here 0, instead of
        // raising PropertyNotFound as the policy getters below do.
        if ( property != null )
        {
            Object oVal = property.getValue();
            if ( oVal instanceof Integer )
                return( ( Integer ) oVal ).intValue();
            else
                throw new SDKRuntimeException.Unexpected();
        }
        else{
            return 0;
        }
    }

    public void setTrustedPrincipalValidTime( int value ) {
        // The int overload boxes the value as an Integer, matching the type check in
        // getTrustedPrincipalValidTime.
        setProperty( PropertyIDs.SI_TRUSTEDUSER_VALIDMS, value );
    }


    @Override
    public int getMaxSharedSecretAge()
    {
        // Unlike the trusted-principal time, a missing property throws PropertyNotFound rather
        // than returning 0.
        return getPropInt( PropertyIDs.SI_MAX_SHAREDSECRET_AGE );
    }

    @Override
    public void setMaxSharedSecretAge(int maxSharedSecretAge_) {
        setProperty( PropertyIDs.SI_MAX_SHAREDSECRET_AGE, maxSharedSecretAge_ );
    }

    @Override
    public Date getLastSharedSecretChangeTime()  {
        // Throws PropertyNotFound when the property is missing and Unexpected when the stored
        // value is not a Date; there is no matching setter in this class.
        return getPropDate( PropertyIDs.SI_LAST_SHAREDSECRET_CHANGE_TIME );
    }


    /*
      Private utility to support login security properties
    */


    /**
     * Returns the property under id
     */
    private int getPropInt( Integer id) {
        // This is the shared read path for integer settings. An absent property raises
        // PropertyNotFound with the name from PropertyIDs.idToName, and a non-Integer value raises
        // Unexpected, so callers never receive a default.
        IProperty property = getProperty( id );
        if (property != null)
        {
            Object oVal = property.getValue();
            if (oVal instanceof Integer)
                return  ((Integer) oVal).intValue();
            else
                throw new SDKRuntimeException.Unexpected();
        }
        else
            throw new SDKRuntimeException.PropertyNotFound(PropertyIDs.idToName(id));
    }

    /**
     * Returns the property under id
     */
    private boolean getPropBool(Integer id) {
        // Same contract as getPropInt, except that the stored value must be a Boolean.
        IProperty property = getProperty(id);
        if (property != null)
        {
            Object oVal = property.getValue();
            if (oVal instanceof Boolean)
                return ((Boolean) oVal).booleanValue() ;
            else
                throw new SDKRuntimeException.Unexpected();
        }
        else
            throw new SDKRuntimeException.PropertyNotFound(PropertyIDs.idToName(id));
    }

    /**
     * Returns the property under id
     */
    private Date getPropDate(Integer id) {
        // Same contract as getPropInt, except that the stored value must be a Date.
        IProperty property = getProperty(id);
        if (property != null)
        {
            Object oVal = property.getValue();
            if (oVal instanceof Date)
                return (Date) oVal ;
            else
                throw new SDKRuntimeException.Unexpected();
        }
        else
            throw new SDKRuntimeException.PropertyNotFound(PropertyIDs.idToName(id));
    }

    /**
     * Set the property under id
     */
    private void setProperty(Integer id, int propVal) {
        // Boxes the primitive as an Integer. getPropInt accepts only that exact type, so storing
        // another numeric type under these ids would make reads fail with Unexpected.
        setProperty(id, new Integer(propVal));
    }
    /**
     * Set the property under id
     */
    private void setProperty(Integer id, boolean propVal) {
        // Maps the primitive onto the two canonical Boolean constants before storing.
        setProperty(id, ((propVal==true)? Boolean.TRUE : Boolean.FALSE));
    }

    public int getMaxPasswordAge() {
        // Each policy keeps its value and its enforce flag as separate properties. For example,
        // setMaxPasswordAge(90) stores Integer 90 and getMaxPasswordAge returns 90, while
        // isPasswordAgeEnforced still reads its own flag.
        return getPropInt(PropertyIDs.SI_MAX_PASSWORD_AGE);
    }
    public void setMaxPasswordAge(int newValue) {
        setProperty(PropertyIDs.SI_MAX_PASSWORD_AGE, newValue);
    }
    public boolean isPasswordAgeEnforced() {
        return getPropBool(PropertyIDs.SI_ENFORCE_MAX_PASSWORD_AGE);
    }
    public void setMaxPasswordAgeEnforced(boolean newValue) {
        setProperty(PropertyIDs.SI_ENFORCE_MAX_PASSWORD_AGE, newValue);
    }


    public int getMinPasswordLength() {
        return getPropInt(PropertyIDs.SI_MIN_PASSWORD_LENGTH);
    }
    public void setMinPasswordLength(int newValue) {
        setProperty(PropertyIDs.SI_MIN_PASSWORD_LENGTH, newValue);
    }
    public boolean isMinPasswordLengthEnforced() {
        // The enforce flag is independent of the stored length, so a length can be set while
        // enforcement stays off.
        return getPropBool(PropertyIDs.SI_ENFORCE_MIN_PASSWORD_LENGTH);
    }
    public void setMinPasswordLengthEnforced(boolean newValue) {
        setProperty(PropertyIDs.SI_ENFORCE_MIN_PASSWORD_LENGTH, newValue);
    }


    public int getUnableToRepeatNPasswords() {
        // Written as an int through setProperty's boxing, so reads go through getPropInt's Integer
        // check.
        return getPropInt(PropertyIDs.SI_UNABLE_TO_REPEAT_LAST_N_PASSWORDS);
    }
    public void setUnableToRepeatNPasswords(int numPasswords) {
        setProperty(PropertyIDs.SI_UNABLE_TO_REPEAT_LAST_N_PASSWORDS, numPasswords);
    }
    public boolean isUnableToRepeatNPasswordsEnforced() {
        return getPropBool(PropertyIDs.SI_ENFORCE_UNABLE_TO_REPEAT_LAST_N_PASSWORDS);
    }
    public void setUnableToRepeatNPasswordsEnforced(boolean newValue) {
        setProperty(PropertyIDs.SI_ENFORCE_UNABLE_TO_REPEAT_LAST_N_PASSWORDS, newValue);
    }


    public int getReenableAccountTime() {
        // Read and written as a plain int; this class applies no range or unit checks.
        return getPropInt(PropertyIDs.SI_REENABLE_ACCOUNT_TIME);
    }
    public void setReenableAccountTime(int newValue) {
        setProperty(PropertyIDs.SI_REENABLE_ACCOUNT_TIME, newValue);
    }
    public boolean isReenableAccountTimeEnforced() {
        return getPropBool(PropertyIDs.SI_ENFORCE_REENABLE_ACCOUNT_TIME);
    }
    public void setReenableAccountTimeEnforced(boolean newValue) {
        setProperty(PropertyIDs.SI_ENFORCE_REENABLE_ACCOUNT_TIME, newValue);
    }

    public int getMinTimeBetweenPasswordChanges()
    {
        return getPropInt(PropertyIDs.SI_MIN_TIME_BETWEEN_PASSWORD_CHANGES);
    }

    public void setMinTimeBetweenPasswordChanges(int newVal)
    {
        setProperty(PropertyIDs.SI_MIN_TIME_BETWEEN_PASSWORD_CHANGES, newVal);
    }


    /**
     * This is only the lockout on/off flag. The attempt limit and the counter reset time are
     * separate properties, read by getMaxNumberOfAttempts and getResetLogonAttemptCount.
     */
    public boolean isAccountDisabledAfterNFailedLogins() {
        return getPropBool(PropertyIDs.SI_DISABLE_ACCOUNT_AFTER_N_FAILED_LOGINS);
    }
    public void setAccountDisabledAfterNFailedLogins(boolean newValue) {
        setProperty(PropertyIDs.SI_DISABLE_ACCOUNT_AFTER_N_FAILED_LOGINS, newValue);
    }


    public int getMaxNumberOfAttempts() {
        return getPropInt(PropertyIDs.SI_MAX_NUMBER_OF_ATTEMPTS);
    }
    public void setMaxNumberOfAttempts(int newValue) {
        setProperty(PropertyIDs.SI_MAX_NUMBER_OF_ATTEMPTS, newValue);

    }


    public int getResetLogonAttemptCount() {
        // This reads SI_FAILED_LOGIN_COUNTER_RESET_TIME, the same id that
        // setResetLogonAttemptCount writes.
        return getPropInt(PropertyIDs.SI_FAILED_LOGIN_COUNTER_RESET_TIME);
    }
    public void setResetLogonAttemptCount(int newValue) {
        setProperty(PropertyIDs.SI_FAILED_LOGIN_COUNTER_RESET_TIME, newValue);
    }

    public boolean isMixedCaseEnforced()  {
        return getPropBool(PropertyIDs.SI_FORCE_MIXED_CASE);
    }

    public void setMixedCaseEnforced(boolean newValue) {
        setProperty(PropertyIDs.SI_FORCE_MIXED_CASE, newValue);
    }

    /**
     * Ensures that the Plugin infoobject is initalized.
     * This is called when an InfoObject is instantiated through a proxy.
     */
    @Override
    public void initialize( ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, short type ) throws SDKException {
        // a trace scope is only opened for the outermost traced call
        if ( LoggingContextAspect.ajc$cflowCounter$0.isValid() ) {
            // A traced call is already active, so the work runs directly without pushing another
            // trace scope.
            initializeInScope( session, collection, id, type );
            return;
        }
        // push receives this holder and pop is later handed the same instance, pairing the two
        // calls.
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push( "EnterpriseDesktop", "initialize", setBySDK );
        try {
            initializeInScope( session, collection, id, type );
        } finally {
            // pop runs in finally, so the pushed scope is closed even when initialization throws
            // SDKException.
            TraceHelper.pop( scoper, setBySDK );
        }
    }

    private void initializeInScope( ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, short type ) throws SDKException {
        // The counter is raised before the work and lowered in finally. Nested initialize calls
        // made meanwhile therefore see isValid() and skip opening their own scope, and the count
        // returns to its prior value on failure.
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // Base initialization runs first; the property writes and the handler setup below
            // happen only after it returns without throwing.
            super.initialize( session, collection, id, type );
            // set system properties
            setProperty( PropertyIDs.SI_SYSTEM_OBJECT, Boolean.TRUE );
            // Marks the object as a system object and parents it under AUTHPLUGINS on every
            // initialization, overwriting any values loaded by the base call.
            setProperty( PropertyIDs.SI_PARENTID, AUTHPLUGINS );
            // set the handler which can do encryption ..
            ( ( SDKPropertyBag ) properties() ).setStringHandler( s_encrypter );
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

}
