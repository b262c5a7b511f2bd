/* Stand-in for the offer result of a channel that refused the element. */
package u7

class i_2
