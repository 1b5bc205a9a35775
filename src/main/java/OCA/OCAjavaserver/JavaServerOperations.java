/*
 * Declares the operations a JavaServer servant must implement: ping, session setup and shutdown,
 * added to every inherited DbDLL and crlov operation.
 */
package OCA.OCAjavaserver;

import OCA.OCAcrlov.crlovOperations;
import OCA.OCAdbdll.DbDLLOperations;

public interface JavaServerOperations
    extends DbDLLOperations, crlovOperations
{
    void ping();

    JavaServerError initSession(
        String className,
        String driverType,
        JavaServerErrorInfoHolder errInfo);

    void shutdownServer();
}
