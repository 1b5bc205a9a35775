package com.dranetor.data.javabeans;

import com.dranetor.data.javabeans.common.FileAction;
import com.dranetor.data.javabeans.common.FileDescription;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Filename: FileActionImp
 * Reference: FileAction
 */
public class FileActionImp extends FileAction
{
    /**
     * Store all bean infomations!
     */
    private Set BeanList_ = new HashSet();

    /**
     * For application.
     */
    public Set getAllBeans()
    {
        return BeanList_;
    }

    /**
     * This method will check all classes.
     * If the class file is a javabean class, we save the bean name.
     */
    @Override
    protected void perform( File currentVictim, String URL, String URI ) throws Exception
    {
        FileDescription desceptor = new FileDescription( currentVictim );

        if ( ( desceptor.isFile() ) && ( desceptor.isClassFile() ) )
        {
            // The class name comes from the URI passed by the engine, not from the File object.
            String classname = FileDescription.getLegalClassName( URI );
            BeanAgent classDes = new BeanAgent( classname );

            // Add it to the returnlist.
            if ( classDes.isClass() && classDes.hasReturnResultSetMethod() )
                BeanList_.add( classDes.getFullName() );
        }
    }

}
