/* Stand-in for the window layout tracker that holds the layout source k. */
package f4

class b_2(val k: g4.a_2)
