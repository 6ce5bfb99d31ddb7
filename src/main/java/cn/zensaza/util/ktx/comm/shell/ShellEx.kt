/*
 * Starts external commands through Runtime.exec and reads a process's standard output as text,
 * either quietly or echoing each line.
 */
package cn.zensaza.util.ktx.comm.shell

import java.io.File

fun String.execute(envp: Array<String>? = null, dir: File? = null): Process = Runtime.getRuntime().exec(this, envp, dir)

fun Array<String>.execute(envp: Array<String>? = null, dir: File? = null): Process = Runtime.getRuntime().exec(this, envp, dir)

fun Process.text(): String {
    return inputStream.bufferedReader().use {
        it.lineSequence().joinToString("\n")
    }
}

fun Process.printOut(): String {
    val bufferedReader = inputStream.bufferedReader()
    var output = ""
    while(true){
        val readLine = bufferedReader.readLine() ?: break
        println(readLine)
        // Each line is printed and kept with a trailing newline, unlike text(), which joins lines
        // with no newline at the end.
        output += readLine
        output += "\n"
    }
    bufferedReader.close()
    return output
}
