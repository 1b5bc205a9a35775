/*
 * Collects into a set the class names of zip entries that BeanAgent can load and that declare a
 * method whose only modifier is public and whose return type is ResultSet; getAllBeans hands out
 * that set.
 */
package com.dranetor.data.javabeans;

import com.dranetor.data.javabeans.common.FileDescription;
import com.dranetor.data.javabeans.common.ZipEntryAction;

import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;

/**
 * Filename: ZipEntryActionImp
 * Reference: ZipEntryAction
 */
public class ZipEntryActionImp extends ZipEntryAction
{
    /**
     * Store All Beans
     */
    private Set BeanList_ = new HashSet();

    /**
     * For application only.
     */
    public Set getAllBeans()
    {
        // Returns the field itself, so later perform calls still add to a set a caller already
        // holds.
        return BeanList_;
    }

    /**
     * Records the entry's class name if it is a javabean class.
     */
    @Override
    protected void perform( ZipEntry currentVictim, String URL, String URI ) throws Exception
    {
        if( currentVictim.isDirectory() )
            return;

        String name = currentVictim.getName();
        FileDescription fd = new FileDescription( name );
        BeanAgent classDes = null;

        if ( fd.isClassFile() )
        {
            classDes = new BeanAgent( FileDescription.getLegalClassName( name ) );

            if ( classDes.isClass() && classDes.hasReturnResultSetMethod() )
                BeanList_.add( classDes.getFullName() );
        }
    }

}
