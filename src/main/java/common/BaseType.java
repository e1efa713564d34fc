/*
 * An empty interface that declares no members, so an implementing class has nothing to provide.
 */
package common;

public interface BaseType {

}
