/*
 * Load listener type that AdFlags and AdManagerBase take as their load callback.
 */
package ads.core2;

public interface AdSource<A>  extends AdLoadListener2<A>{
}
