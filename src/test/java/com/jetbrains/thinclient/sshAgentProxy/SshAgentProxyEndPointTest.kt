/*
 * Checks the client's SSH agent forwarding from start to finish. A fresh ed25519 key is made with
 * ssh-keygen, a test session is announced on the application bus, and identity and sign requests
 * are sent over the agent proxy model as the backend would send them. With forwarding off,
 * requests come back empty and no dialog appears. With it on, each request waits on a consent
 * dialog that the test answers on the event thread. Once the key is allowed for the session, a
 * sign request succeeds with no dialog, and the signature is checked with Bouncy Castle against
 * the public key.
 */
package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.util.ui.UIUtil
import com.jetbrains.thinclient.FrontendTestSession
import com.intellij.codeWithMe.ClientId
import com.intellij.idea.loadDescriptors
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.ui.TextFieldWithBrowseButton
import com.jetbrains.codeWithMe.model.RequestIdentitiesArg
import com.jetbrains.codeWithMe.model.SignRequestArg
import com.jetbrains.codeWithMe.model.SshAgentIdentity
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.codeWithMe.model.SuccessSignRequestResult
import com.jetbrains.codeWithMe.model.sshAgentProxyModel
import com.jetbrains.rdclient.connection.ClientSessionListener
import com.jetbrains.thinclient.sshAgentProxy.state.SshAgentForwardingSettings
import com.jetbrains.thinclient.waitFor
import java.awt.Component
import java.awt.GraphicsEnvironment
import java.awt.Window
import java.io.DataInputStream
import java.nio.file.Files
import java.util.Base64
import javax.swing.AbstractButton
import javax.swing.JComboBox
import javax.swing.JDialog
import javax.swing.SwingUtilities
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Assumptions.assumeFalse
import org.junit.jupiter.api.Assumptions.assumeTrue
import org.junit.jupiter.api.Test

class SshAgentProxyEndPointTest {
  private val requester = SshRequesterProcessInfo(4242, "/usr/bin/git", "git fetch origin", null)

  @Test
  fun `the backend's agent requests go through the consent dialog to the specified key, and are refused when forwarding is off`() {
    assumeFalse(GraphicsEnvironment.isHeadless(), "the consent dialog needs a display (run under Xvfb, as .ci/run does)")
    // The tools are looked up by splitting PATH on colons, so the check suits Unix-style paths.
    assumeTrue(listOf("ssh-keygen", "ssh-agent", "ssh-add").all { tool -> System.getenv("PATH").split(':').any { Files.isExecutable(java.nio.file.Path.of(it, tool)) } },
               "OpenSSH's agent tools are needed")
    loadDescriptors()
    val keyDirectory = Files.createTempDirectory("ssh-forwarding-test")
    val key = keyDirectory.resolve("id_test")
    // `-C` sets the comment that the returned identity is later expected to carry, and exit code 0
    // means ssh-keygen wrote the key pair.
    assertEquals(0, ProcessBuilder("ssh-keygen", "-q", "-t", "ed25519", "-N", "", "-C", "forwarding-test", "-f", key.toString())
      .redirectErrorStream(true).start().waitFor())
    // An OpenSSH public key file holds the key type, the Base64 blob and the comment, separated by
    // spaces. The second field, once decoded, is the blob the returned identity must match.
    val publicBlob = Base64.getDecoder().decode(Files.readString(keyDirectory.resolve("id_test.pub")).split(' ')[1])

    // the backend's protocol joins: the client's application session is announced on the bus
    val testSession = FrontendTestSession(ClientId("ssh-test"))
    val lifetime = testSession.lifetime
    val protocol = testSession.protocol
    val session = testSession.appSession
    ApplicationManager.getApplication().messageBus.syncPublisher(ClientSessionListener.TOPIC).appSessionInitialized(lifetime, session)
    val model = protocol.sshAgentProxyModel
    val settings = SshAgentForwardingSettings.instance
    try {
      // off: the backend sees it, and a request is refused without asking
      settings.forwardingEnabled = false
      assertFalse(model.enabled.value)
      // The 5 000 ms bound on `await` makes the test fail if the refusal waits for a user.
      assertEquals(emptyList<SshAgentIdentity>(), model.requestIdentities.start(lifetime, RequestIdentitiesArg(requester)).await(5_000))
      assertTrue(showingDialogs().isEmpty())

      settings.forwardingEnabled = true
      assertTrue(model.enabled.value)

      // the user denies
      val denied = model.requestIdentities.start(lifetime, RequestIdentitiesArg(requester))
      answer(awaitDialog(), "Deny")
      assertEquals(emptyList<SshAgentIdentity>(), denied.await(5_000))

      // the user allows the given key for the session: the isolated agent holds just that key
      val allowed = model.requestIdentities.start(lifetime, RequestIdentitiesArg(requester))
      val dialog = awaitDialog()
      // a key path that does not exist is refused: the dialog stays
      SwingUtilities.invokeAndWait { find<TextFieldWithBrowseButton>(dialog).single().text = keyDirectory.resolve("no-such-key").toString() }
      answer(dialog, "Allow")
      assertTrue(dialog.isShowing)
      SwingUtilities.invokeAndWait {
        find<TextFieldWithBrowseButton>(dialog).single().text = key.toString()
        val access = find<JComboBox<*>>(dialog).single()
        // Choosing allow-for-session is what lets the later sign request go through without a
        // dialog.
        access.selectedItem = ProvideAccessType.AllowForSession
      }
      answer(dialog, "Allow")
      val identities = allowed.await(20_000)
      assertEquals(1, identities.size)
      assertArrayEquals(publicBlob, identities.single().blob)
      assertEquals("forwarding-test", identities.single().comment)

      // for the session: a signature is given without asking again, and it verifies with the public key
      val data = "session-id-and-request".toByteArray()
      val result = model.signRequest.start(lifetime, SignRequestArg(requester, publicBlob, data)).await(20_000)
      assertTrue(showingDialogs().isEmpty())
      val signatureBlob = (result as SuccessSignRequestResult).signature
      val verifier = Ed25519Signer()
      // The public blob is two SSH strings, the key type and then the raw 32-byte key. The second
      // string is read as the Ed25519 key, starting at offset 0.
      verifier.init(false, Ed25519PublicKeyParameters(sshStrings(publicBlob)[1], 0))
      verifier.update(data, 0, data.size)
      // The signature blob likewise holds the algorithm name and then the raw signature, which
      // must verify over the signed data.
      assertEquals("ssh-ed25519", String(sshStrings(signatureBlob)[0]))
      assertTrue(verifier.verifySignature(sshStrings(signatureBlob)[1]))
    }
    finally {
      // Clears the session permission and turns forwarding back on, so the shared settings do not
      // carry over into other tests.
      settings.currentSessionParams = null
      settings.forwardingEnabled = true
      lifetime.terminate()
    }
  }

  /**
   * Splits an SSH wire blob into its length-prefixed strings. Each string is a 4-byte big-endian
   * length followed by that many bytes, and reading goes on until the stream is empty. For
   * example, a 51-byte ed25519 public blob splits into an 11-byte type name and a 32-byte key,
   * since 4 + 11 + 4 + 32 = 51. A truncated blob makes `readFully` throw.
   */
  private fun sshStrings(blob: ByteArray): List<ByteArray> {
    val input = DataInputStream(blob.inputStream())
    val strings = ArrayList<ByteArray>()
    while (input.available() > 0) strings.add(ByteArray(input.readInt()).also { input.readFully(it) })
    return strings
  }

  private fun showingDialogs(): List<JDialog> = Window.getWindows().filterIsInstance<JDialog>().filter { it.isShowing }

  private fun awaitDialog(): JDialog {
    // Polls for up to 10 000 ms for a showing dialog with this title, then returns the first one
    // found.
    waitFor(10_000) { showingDialogs().any { it.title == "SSH Agent Request" } }
    return showingDialogs().first { it.title == "SSH Agent Request" }
  }

  private fun answer(dialog: JDialog, button: String) {
    // The click runs on the event thread and is waited for. `single` fails if no button, or more
    // than one, carries this label.
    SwingUtilities.invokeAndWait { find<AbstractButton>(dialog).single { it.text == button }.doClick() }
  }

  /**
   * Lists every component of the given type found by a depth-first, pre-order walk of the
   * component tree under `root`.
   */
  private inline fun <reified T : Component> find(root: Component): List<T> = UIUtil.uiTraverser(root).preOrderDfsTraversal().filterIsInstance<T>()

}
