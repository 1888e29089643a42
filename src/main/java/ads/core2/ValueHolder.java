/*
 * Generic mutable box that holds one value of any type, which defaults to null.
 */
package ads.core2;

public class ValueHolder<A> {

	public  A value = null;
	
	public  ValueHolder(A value) {
		this.value = value;
	}

}
