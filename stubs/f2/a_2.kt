/* Stand-in for an executor; kind 1 runs each command at once on the calling thread. */
package f2

import java.util.concurrent.Executor

class a_2(val kind: Int) : Executor {
    override fun execute(command: Runnable) = command.run()
}
