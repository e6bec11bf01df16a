/*
 * Runs a deferred property query against the engine's property store and returns the store's
 * result. Kinds 0 and 1 query user properties, and every other kind queries conditional
 * properties, all with the stored name, key and value. Each branch first readies the engine and
 * checks the store is initialized, so the query is issued only after setup. Instances are meant
 * for an executor, with the caller receiving the result through the Callable.
 */
package app.device;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable
{
    /**
     * Values 0 and 1 give the same user-property query. Every value other than 0 and 1 gives the
     * conditional-property query.
     */
    public final int kind;
    public final String name;
    public final String key;
    public final String value;
    public final ServiceBinder service;
    
    public QueryCallable(final ServiceBinder service, final String name, final String key, final String value, final int kind) {
        this.kind = kind;
        this.name = name;
        this.key = key;
        this.value = value;
        this.service = service;
    }
    
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                // The engine must be ready before its property store is read, or the store may not
                // exist yet.
                this.service.engine.ensureReady();
                final PropertyStore store = this.service.engine.propertyStore;
                Engine.checkInitialized(store);
                final String name = this.name;
                final String key = this.key;
                return store.queryUserProperties(name, key, this.value);
            }
            case 1: {
                this.service.engine.ensureReady();
                final PropertyStore store = this.service.engine.propertyStore;
                Engine.checkInitialized(store);
                final String name = this.name;
                final String key = this.key;
                return store.queryUserProperties(name, key, this.value);
            }
            case 2: {
                this.service.engine.ensureReady();
                final PropertyStore store = this.service.engine.propertyStore;
                Engine.checkInitialized(store);
                // Passes name, key and value straight through. Unlike the user-property branches,
                // no local copies are made first.
                return store.queryConditionalProperties(this.name, this.key, this.value);
            }
            default: {
                this.service.engine.ensureReady();
                final PropertyStore store = this.service.engine.propertyStore;
                Engine.checkInitialized(store);
                return store.queryConditionalProperties(this.name, this.key, this.value);
            }
        }
    }
}
