package com.ixvelia.mymasjid.network

import java.net.URL
import org.junit.rules.ExternalResource

/**
 * Runs the stand-in backend (stubs/server/server.py) on a free port of 127.0.0.1 for one test.
 */
class StandInServer(private vararg val args: String) : ExternalResource() {
    private lateinit var process: Process
    lateinit var url: String

    public override fun before() {
        process = ProcessBuilder(listOf("python3", "stubs/server/server.py", "0") + args)
            .redirectError(ProcessBuilder.Redirect.INHERIT).start()
        url = "http://127.0.0.1:${process.inputStream.bufferedReader().readLine()}/"
    }

    public override fun after() {
        process.destroy()
        process.waitFor()
    }

    /** What the server keeps of the posts it was sent, as JSON. */
    fun stored(name: String): String = URL(url + "_store/" + name).readText()
}
