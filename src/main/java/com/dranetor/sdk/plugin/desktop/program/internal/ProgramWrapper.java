package com.dranetor.sdk.plugin.desktop.program.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.framework.CrystalEnterprise;
import com.dranetor.sdk.framework.IEnterpriseSession;
import com.dranetor.sdk.framework.ISessionMgr;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.plugin.desktop.program.IProgramBase;
import com.dranetor.sdk.plugin.desktop.program.IProgramBaseEx;

/**
 * Program objects in this plugin are executed via the procprogram.exe executable.
 * An instance of this class can be instantiated by this executable and executes the
 * plugin's IProgramBase object, thus allowing us to leverage it's existing framework
 * to launch processes properly.
 *
 */
public class ProgramWrapper
{
    /**
     * This method is invoked by procprogram to execute the program.
     * @param args Commandline arguments
     */
    public static void main(String[] args)
    {
        //if args.length < 3, throw PROGRAM_ERROR
        if(args.length < 3)
        {
            // Every failure prints this marker line followed by a numeric code, and some add
            // detail lines, then exits with status 1.
            System.out.println("PROCPROGRAM:PROGRAM_ERROR");
            System.out.println(65168);
            System.exit(1);
        }

        //arg[0] is the logon token.
        // Use this to get the InfoStore and Session
        //arg[1] is the object ID
        //arg[2] is the class name of the program
        //arg[3- (args.length-1)] is the command line args (pass this to execute the method)
        String logonToken = args[0];
        // Passed straight into the query below, with single quotes doubled.
        String objectID = args[1];
        String mainClass = args[2];

        //load the program class
        Class programClass = null;
        try
        {
            // The context class loader is used, so mainClass must be visible to the thread that
            // runs main.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            programClass = classLoader.loadClass(mainClass);
        }
        catch (Exception e)
        {
            System.out.println("PROCPROGRAM:PROGRAM_ERROR");
            System.out.println(65169);
            System.out.println(mainClass);
            System.out.println(e.toString());
            System.exit(1);
        }

        //determine whether to use the extended interface
        boolean UseExtendedInterface = false;
        // The extended interface is tested first, so a class implementing both is run through
        // IProgramBaseEx.
        if(IProgramBaseEx.class.isAssignableFrom(programClass))
        {
            UseExtendedInterface = true;
        }
        else if(IProgramBase.class.isAssignableFrom(programClass))
        {
            UseExtendedInterface = false;
        }
        else
        {
            // A loaded class that implements neither interface is rejected before any logon is
            // tried.
            System.out.println("PROCPROGRAM:PROGRAM_ERROR");
            System.out.println(65170);
            System.exit(1);
        }

        //logon to the system
        IEnterpriseSession entSession = null;
        try
        {
            //create the enterprise session using the session logon token
            //passed to this method
            ISessionMgr sessionMgr = CrystalEnterprise.getSessionMgr();
            // Logon comes after the class checks, so a bad class name fails without opening a
            // session.
            entSession = sessionMgr.logonWithToken(logonToken);

        }
        catch (SDKException e)
        {
            System.out.println("PROCPROGRAM:PROGRAM_ERROR");
            System.out.println(65171);
            System.out.println(e.toString());
            System.exit(1);
        }

        //create the InfoStore
        IInfoStore infostore = null;
        try
        {
            infostore = (IInfoStore) entSession.getService("InfoStore");
        }
        catch (SDKException e)
        {
            System.out.println("PROCPROGRAM:PROGRAM_ERROR");
            System.out.println(65172);
            System.exit(1);
        }

        // Everything after the first three arguments goes to the program; with exactly three,
        // subArgs is empty.
        String[] subArgs = new String[args.length - 3];
        System.arraycopy(args, 3, subArgs, 0, args.length - 3);

        if(UseExtendedInterface)
        {
            //create an instance of the object
            IProgramBaseEx program = null;
            try
            {
                program = (IProgramBaseEx)programClass.newInstance();
            }
            catch (Exception e)
            {
                System.out.println("PROCPROGRAM:PROGRAM_ERROR");
                System.out.println(65173);
                System.out.println(mainClass);
                System.out.println(e.toString());
                System.exit(1);
            }

            //get the InfoObject that is associated to the program
            IInfoObject pluginObject = null;
            IInfoObjects resultSet = null;
            try
            {
                //quotes in the ID are doubled so it cannot break out of the literal
                String queryString = "SELECT * FROM CI_INFOOBJECTS,CI_APPOBJECTS" +
                " WHERE SI_ID='" + objectID.replace("'", "''") + "'";
                resultSet = infostore.query(queryString);
                // Anything other than exactly one match stops the run, so a missing or ambiguous
                // ID never reaches program.run.
                if (resultSet.getResultSize() != 1)
                {
                    System.out.println("PROCPROGRAM:PROGRAM_ERROR");
                    System.out.println(65174);
                    System.out.println(resultSet.getResultSize() + " != 1");
                    System.exit(1);
                }
                // Only reached when the result size is 1, so index 0 always exists.
                pluginObject = (IInfoObject)resultSet.get(0);
            }
            catch (SDKException e)
            {
                System.out.println("PROCPROGRAM:PROGRAM_ERROR");
                System.out.println(65174);
                System.out.println(e.toString());
                System.exit(1);
            }

            //run the object
            try
            {
                // Only SDKException is caught here; other exceptions from run are not handled in
                // this method.
                program.run(entSession, infostore, pluginObject, objectID, subArgs);

            }
            catch (SDKException e)
            {
                System.out.println("PROCPROGRAM:PROGRAM_ERROR");
                System.out.println(65175);
                System.out.println(e.toString());
                System.exit(1);
            }
        }
        else
        {
            //create an instance of the object
            IProgramBase program = null;
            try
            {
                program = (IProgramBase)programClass.newInstance();
            }
            catch (Exception e)
            {
                System.out.println("PROCPROGRAM:PROGRAM_ERROR");
                System.out.println(65173);
                System.out.println(mainClass);
                System.out.println(e.toString());
                System.exit(1);
            }

            //run the object
            try
            {
                // The basic interface gets neither the InfoObject nor the object ID.
                program.run(entSession, infostore, subArgs);

            }
            catch (SDKException e)
            {
                System.out.println("PROCPROGRAM:PROGRAM_ERROR");
                System.out.println(65175);
                System.out.println(e.toString());
                System.exit(1);
            }
        }

    }
}
