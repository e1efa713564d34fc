/*
 * Declares an interface with no members of its own that joins ComboBase and BaseType into one
 * type.
 */
package combo;

import common.BaseType;

public interface ComboInterface extends ComboBase, BaseType {

}
