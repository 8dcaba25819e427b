package com.ixvelia.mymasjid.network

import java.io.File
import java.net.URL
import org.junit.rules.ExternalResource

/**
 * Runs the stand-in backend (stubs/server/server.py) on a free port of 127.0.0.1 for one test. Its errors go
 * to target/stand-in-server.log, not to the test JVM's output, which Maven would wait on if the JVM died first.
 */
class StandInServer(private vararg val args: String) : ExternalResource() {
    private lateinit var process: Process
    lateinit var url: String

    public override fun before() {
        process = ProcessBuilder(listOf("python3", "stubs/server/server.py", "0") + args)
            .redirectError(ProcessBuilder.Redirect.appendTo(File("target/stand-in-server.log"))).start()
        url = "http://127.0.0.1:${process.inputStream.bufferedReader().readLine()}/"
    }

    public override fun after() {
        process.destroy()
        process.waitFor()
    }

    /** What the server keeps of the posts it was sent, as JSON. */
    fun stored(name: String): String = URL(url + "_store/" + name).readText()

    /** The code the server last emailed. */
    fun emailedCode() = Regex("\"code\": \"(\\d{6})\"").findAll(stored("outbox")).last().groupValues[1]
}
