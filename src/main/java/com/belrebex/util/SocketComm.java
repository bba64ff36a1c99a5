package com.belrebex.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;

public class SocketComm 
{

	/**
	 * Size of the char buffer for each read call; read keeps calling until the stream ends.
	 */
	public static final int READ_BYTE_LIMIT = 100000; // the number of characters to
												      // read from the socket per call
  	protected Socket tSocket;							      // the socket to be connected
  	protected BufferedReader tInputStream;
  	protected OutputStreamWriter tOutputStream;

/**
 * This method establishes a socket connection with the specified remote host/port
 * a read timeout can also be set on the connection
 * @param String strHostName, the name of the remote host to connect to
 * @param int nPort, the port of the remote host to connect to
 * @param int nTimeout, the read timeout in milliseconds, ignored unless positive
 * @exception IOException
 */
	public void connect(String strHostName, int nPort, int nTimeOut) 
		throws IOException, SecurityException
   	{
   		// When nTimeOut is positive, a blocking read throws SocketTimeoutException after that many
   		// milliseconds.
   		tSocket = new Socket(strHostName,nPort);
   		if( nTimeOut > 0 )
			tSocket.setSoTimeout(nTimeOut);
   		// Reader and writer use the platform default charset.
   		tInputStream = new BufferedReader(new InputStreamReader(tSocket.getInputStream()));
   		tOutputStream = new OutputStreamWriter(tSocket.getOutputStream());
   	}

/**
 * This method disconnects a socket connection;
 * it returns immediately if no socket has been connected
 * @exception IOException
 */
   	public void disconnect() 
   		throws IOException
   	{
   		if( tSocket == null )
   			return;
   		// The stream fields are not cleared, so later reads or writes go to the closed socket.
   		tSocket.close();
   	}

/**
 * This method receives everything the connected remote host sends until the stream ends
 *
 * @return String the input stream string receives from the socket
 * @exception IOException if not connected to remote host yet
 */
   	public String read()
   		throws IOException
   	{
   		if( tInputStream == null )
   			throw new IOException("no socket connected");
   		StringBuffer strRespond = new StringBuffer();
   		char cbuf[] = new char[READ_BYTE_LIMIT];
		int icount;
		// Stops only when read returns -1 at end of stream; with no timeout this blocks until the
		// peer closes.
		while( (icount=tInputStream.read(cbuf, 0, READ_BYTE_LIMIT)) > 0)
		{
			strRespond.append( new String( cbuf, 0, icount));
           	}
       	return strRespond.toString();
   	}

/**
 * This method sends a message to the connected remote host
 *
 * @param  String strOutput
 * @exception IOException if not connected to remote host yet
 */
   	public void write(String strOutput)
   		throws IOException
   	{
   		if( tOutputStream == null )
   			throw new IOException("no socket connected");
   		tOutputStream.write(strOutput);
   		// OutputStreamWriter buffers, so without the flush the message may not reach the socket.
   		tOutputStream.flush();
   	}
}
