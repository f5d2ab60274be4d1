package com.solnezo.solnezo.dao;

import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import java.util.Queue;

/**
 * Superclass of all DAOs.
 *
 */
class DAO {
	
	/** 
	 * Messenger used to pass messages
	 * between this class and its service.
	 */
	public Messenger messenger;
	/** 
	 * Handler used to manage messages
	 * between this class and its service. 
	 */
	public Handler handler;
	/** Messengers of the callers waiting for a reply, in call order. */
	Queue<Messenger> parents;
	
	/**
	 * Sends a message to the parent messenger.
	 * @param what the code to use for commenting on the message.
	 * @param data the piece of data to send. Can be null if no
	 * data is to be sent.
	 */
	void sendMessageToParent(int what, Object data){
		Message msg = new Message();
		try {
			// With no caller waiting, the reply is dropped and nothing is sent.
			if(parents != null && parents.size() > 0){
				msg.what = what;
				if(data != null)
					msg.obj = data;
				// Replies are matched to callers by position only: the oldest queued messenger
				// receives this message. Callers therefore get correct replies only if the service
				// answers in request order.
				parents.remove().send(msg);
			}
		}
		catch(Exception e){
		}
	}
}
