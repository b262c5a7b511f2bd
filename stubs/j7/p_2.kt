/* Stand-in for the transform type of a store update. */
package j7

typealias p_2 = suspend (Any?) -> Any?
