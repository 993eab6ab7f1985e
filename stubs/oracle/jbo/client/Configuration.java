package oracle.jbo.client;

import oracle.jbo.ApplicationModule;
import oracle.jbo.server.ApplicationModuleImpl;

/**
 * Stand-in for the ADF Business Components runtime (oracle.jbo.client): creates a root
 * application module. ADF takes a configuration name here; the stand-in takes the JDBC URL.
 */
public class Configuration {
    public static ApplicationModule createRootApplicationModule(String amDefName, String jdbcUrl) {
        return ApplicationModuleImpl.create(amDefName, jdbcUrl);
    }
}
