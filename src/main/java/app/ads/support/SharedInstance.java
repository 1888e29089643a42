/*
 * Lazily creates one process-wide SharedInstance with double-checked locking; volatile makes the
 * published reference visible to other threads.
 */
package app.ads.support;

public class SharedInstance {

    public volatile static SharedInstance instance;

    public static SharedInstance getInstance() {
        if (instance == null) {
            synchronized(SharedInstance.class){
                if(instance == null){
                    instance = new SharedInstance();
                }
            }
        }
        return instance;
    }
}
