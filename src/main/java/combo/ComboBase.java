/*
 * An empty interface: implementing it adds no methods.
 */
package combo;

public interface ComboBase {

}
