/*
 * Runs AppStartTest through JUnitCore from a plain main and exits with 0 on success or 1 on any
 * failure.
 */
package com.draleza.project

import com.draleza.project.activity.AppStartTest
import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/** Starts the app under Robolectric outside of surefire: mvn -B -q test-compile exec:exec@run-app */
object LaunchMain {
    @JvmStatic
    fun main(args: Array<String>) {
        // The first argument names the output directory and defaults to target/run-app;
        // AppStartTest reads app.outDir to write its screenshot.
        System.setProperty("app.outDir", args.getOrElse(0) { "target/run-app" })
        val result = JUnitCore.runClasses(AppStartTest::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        println("run-app: ${if (result.wasSuccessful()) "ok" else "FAILED"}; output in ${System.getProperty("app.outDir")}")
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
