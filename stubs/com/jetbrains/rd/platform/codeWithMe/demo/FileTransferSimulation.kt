// Stand-in for the rd platform's FileTransferSimulation: makes the test files of a simulated file transfer (random bytes of the asked size in a directory of their own).
package com.jetbrains.rd.platform.codeWithMe.demo

import java.io.File
import java.nio.file.Files
import java.util.Random

object FileTransferSimulation {
  // Where the test files are made.
  val directory: File by lazy { Files.createTempDirectory("file-transfer-simulation").toFile() }

  @JvmStatic
  fun generateTestFile(fileSize: Long): File {
    val file = File.createTempFile("transfer-", ".bin", directory)
    val random = Random()
    val buffer = ByteArray(64 * 1024)
    file.outputStream().buffered().use { out ->
      var left = fileSize
      while (left > 0) {
        random.nextBytes(buffer)
        val count = minOf(left, buffer.size.toLong()).toInt()
        out.write(buffer, 0, count)
        left -= count
      }
    }
    return file
  }
}
