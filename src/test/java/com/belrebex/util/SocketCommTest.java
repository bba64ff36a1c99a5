/*
 * Tests SocketComm against a local one-shot server: a round trip in which read collects everything
 * until the peer closes, and read or write attempted without a connection.
 */
package com.belrebex.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.jupiter.api.Test;

class SocketCommTest
{
	@Test
	void writesAndReadsUntilServerCloses() throws Exception
	{
		// Port 0 lets the system pick a free port, backlog 1 suffices for the single client, and
		// binding to loopback keeps the server off other interfaces.
		try ( ServerSocket server = new ServerSocket( 0, 1, InetAddress.getByName( "127.0.0.1")))
		{
			// The server reads one line, echoes it, then writes bye with no newline and closes, so
			// the client's read can only end at end of stream.
			Thread t = new Thread( () -> {
				try ( Socket s = server.accept())
				{
					String line = new BufferedReader( new InputStreamReader( s.getInputStream())).readLine();
					Writer w = new OutputStreamWriter( s.getOutputStream());
					w.write( "echo:" + line + "\n");
					w.flush();
					w.write( "bye");
					w.flush();
				}
				catch ( IOException e) {}
			});
			t.start();
			SocketComm comm = new SocketComm();
			comm.connect( "127.0.0.1", server.getLocalPort(), 5000);
			comm.write( "hello\n");
			// The expected text spans both writes, showing read continues past the newline until
			// the server closes.
			assertEquals( "echo:hello\nbye", comm.read());
			comm.disconnect();
			// Joining makes sure the server thread has finished before the server socket is
			// closed.
			t.join();
		}
	}

	@Test
	void readAndWriteNeedAConnection() throws IOException
	{
		SocketComm comm = new SocketComm();
		assertThrows( IOException.class, () -> comm.read());
		assertThrows( IOException.class, () -> comm.write( "x"));
		comm.disconnect();
	}
}
