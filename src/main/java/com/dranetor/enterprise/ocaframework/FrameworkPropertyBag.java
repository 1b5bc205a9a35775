/*
 * Makes CELib property bags whose nested bags and properties are built as framework subclasses, so
 * they can be handed out as IPropertyBag and IProperty. Every FrameworkPropertyBag passes the
 * shared factory to PropertyBag, and the accessors cast whatever PropertyBag returns.
 */
package com.dranetor.enterprise.ocaframework;

import com.dranetor.celib.properties.IPropertyFactory;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;

/**
 * All reimplementation of CELib types should be in this class.
 */
public class FrameworkPropertyBag extends PropertyBag implements IPropertyBag
{
	/**
	 * Items and nested bags created through this factory are FrameworkProperty and
	 * FrameworkPropertyBag, and the casts in getProperty and getBag depend on that.
	 */
	static IPropertyFactory s_frameworkFactory=new IPropertyFactory(){
		public PropertyBag makePropertyBag() {
			return new FrameworkPropertyBag();
		}
		public Property makeProperty(Integer id, Object value, int flags, PropertyBag container) {
			return new FrameworkProperty(id,value,flags,container);
		}
        public Property makeProperty(Integer id, Object value, int flags, int type, PropertyBag container ) {
            return new FrameworkProperty(id,value,flags,type, container);
        }
	};

	public FrameworkPropertyBag()
	{
		super(s_frameworkFactory);
	}
	static class FrameworkProperty extends Property implements IProperty
	{
		public FrameworkProperty() { super(); }
		public FrameworkProperty(Integer id,Object value,int flags,PropertyBag container){
			super(id,value,flags,container);
		}
        public FrameworkProperty( Integer id, Object value, int flags, int type, PropertyBag container )
        {
            super( id, value, flags, type, container );
        }
	}
	// IPropertyBag
    public IProperty getProperty(Object id)
    {
    	return (IProperty) getItem(id);
    }
    public IPropertyBag getBag(Object id)
    {
    	return (IPropertyBag) getPropertyBag(id);
    }
	public IPropertyBag copyBag(){ return (IPropertyBag) super.copy(); }
}
