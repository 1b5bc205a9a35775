package com.torvevia.sdk.plugin.desktop.dependencyrule;

import com.dranetor.sdk.exception.SDKException;

import java.util.Collection;
import java.util.List;

/**
 * Shared contract for dependency rules; the concrete rule reads every value from its stored
 * properties, so none of these getters cache except the property names and relationships.
 */
public interface IDependencyRuleBase
   {
   /**
    * Kind string identifying dependency rule objects; kept beside PROGID so both stay in step.
    */
   public static final String KIND = "DependencyRule";
   /**
    * Program id reported when a new rule is refused on commit, so it must match the registered
    * plug-in id.
    */
   public static final String PROGID = "CrystalEnterprise.DependencyRule";
   
   /** 
    * Get the applicable dependee kind (if any).
    * 
    * <p>Indicates the KIND and Subtype for dependees
    * for which this rule applies. This may also detail the object KIND for the dependent if, or may be a
    * generic KIND for the dependee (e.g., Folder).
    */
   public String getApplicableDependeeKind() throws SDKException;
   
   /** 
    * Get the applicable dependent kind.
    * 
    * <p>This indicates the KIND and Subtype for dependents
    * for which this rule applies. This may also detail the object KIND for the dependent if, or may be a
    * generic KIND for the dependent (e.g., Folder).
    */
   public String getApplicableDependentKind() throws SDKException;
   
   /** 
    * Get the list of excluded dependent kinds (if any). If any of these objects are dependent on a
    * dependee of the applicable kinds, the dependency should be ignored.
    */
   public Collection<String> getExcludedDependentKinds() throws SDKException;

   /** 
    * Get the filter (if any) 
    * 
    * The field is used to
    * store filtering information to identify the dependents for this rule. The filtering information may
    *  take the following forms:
    * <ul>
    * <li>   
    * Blank   -   There is no explicit filter for this dependency
    * 
    * <li>   
    * Name=Value Pairs   -   The dependent will be filtered on the object with a named property matching
    * any of the values in the list.
    * 
    * <li>   
    * Concatenated Set of Queries -   A set of queries, separated by the '+' character. The union of the
    *  results obtained by running the queries will be the full list of dependents.
    * 
    * <li>   
    * Query Clause -   A query clause of the following format: Filter = {('<Verb>'<, 'Object Name'>)+}
    * where: 
    * 
    * <li> Object Name -   is the name of an SI_QUERYSET object that constitutes the starting set of this query. 
    * 
    * <li> Verb -   one or more of the following:
    * <ul>
    *    <li>   
    *    ParmValues   -   Get the parameter value list for the current set of objects
    *    <li> Parents   -   Get the parent folders for the current set of objects
    *    <li> ProfRelatives   -   Get related profile objects for the current set of objects
    *    <li> InstanceableRelatives   -   Get instances for the current set of objects (only applies to profiles)
    *    <li> AllRelatives   -   Get all objects related to the current set of objects
    *    <li> AttrRelatives   -   Get all objects having properties that reference objects in the current set 
    * </ul>
    * </ul> 
    */
   public String getFilter() throws SDKException;

   /** 
    * Get the base property (if any) 
    * 
    * <p>This is a set of query objects that constitutes the base set of dependents for
    * all objects using the dependee. This is used to provide a known list of dependents evaluated through
    *  an alternate query.
    * 
    * <p>
    * This value is valid only for dependency rules where <code>getFilter()</code> returns null or empty. The
    *  dependents will be found among the values for the property named by this base query, whose type is
    * either Persistent or List with Pointer values.
    * 
    * <p>This does not depend on any other fields.
    */
   public String getBasePropertyName() throws SDKException;

   /** 
    * Get the version from which this dependency rule applies.
    * 
    * @throws SDKException if the start version is not set
    */
   public int getRuleStartVersion() throws SDKException;

   /** 
    * Get the version up to which this dependency rule applies.
    */
   public int getRuleEndVersion() throws SDKException;

   /** 
    * This is the set of properties provided as arguments to the Filter.
    */
   public List<String> getPropertyNames();
   
   
   /**
    * Does this dependency rule define a collection, or a single object.
    * @return boolean indicating if this dependency rule defines a collection, or a single object
    */
   public boolean isCollection();
   
   /**
    * This is an enumeration providing the various dependency types.
    */
   interface DependencyType
      {
       /*
        * Dependency is a based on a relationship of objects.
        */
      public static int RELATIONSHIP_BASED = 0;
      
      /**
       * Dependency is based on the value of a property of an object.
       */
      public static int PROPERTY_BASED     = 1;
      
      /**
       * Dependency is based on custom criteria.
       */
      public static int CUSTOM_BASED       = 2;
      
      /**
       * Dependency pertains to a security relationship.
       */
      public static int SECURITY_BASED     = 3;
      }

   /**
    * What type of dependency does this dependency rule represent.
    * 
    * <p>SI_DEPENDENCY_TYPE possible values:
    * <ul>
    * <li><code>Relationship Based</code> - Other objects are related to this object by a particular relationship (defined in Relationship).
    * <li> <code>Property Based</code> - Dependents are defined by a property of this object (defined in RelatedObjectNames).
    * <li> <code> Custom Based </code> - Dependency related to knowledge specific to the dependee and how dependencies are defined for the dependee.
    * <li> <code>Security Based</code> - Dependency related to the change of Access Level of the Object Entity (from Security Rule)  to another Access Level.
    * </ul>
    * @see DependencyType
    */
   public int getDependencyType();
   
   /**
    * Relationships associated with this dependency rule.
    * 
    * <p>There can be 0 or more such relationships
    * @return collection of <code>IUsingRelationship</code> objects
    * @throws SDKException
    */
   public IUsingRelationships getRelationships() throws SDKException;
   
   /**
    * Get the "query property".
    * 
    * <p>When enumerating the dependents for a dependency rule 
    * whose base property name is provided, the system uses this property 
    * when it performs the actual query.
    */
   public String getQueryProperty() throws SDKException;
   }
