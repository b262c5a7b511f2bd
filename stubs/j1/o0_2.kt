/* Stand-in for the exception of an unmatched when. */
package j1

typealias o0_2 = NoWhenBranchMatchedException
