/*
 * Sends device-configuration requests to DeviceConfigService as intents and passes each reply back
 * to the caller's Messenger. Each public method adds the caller's Messenger to the inherited
 * parents queue. It then builds a Handler that turns the service's reply code into OK or KO, wraps
 * that Handler in a new Messenger sent as MESSENGER_SERVICE, and starts the service with a METHOD
 * extra naming the operation. sendMessageToParent hands replies out in first-in, first-out order,
 * so a reply goes to the oldest waiting caller, which need not be the one whose request produced
 * it. Handlers are created on the calling thread, so that thread needs a Looper.
 */
package com.solnezo.solnezo.dao;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import com.solnezo.solnezo.services.DeviceConfigService;
import com.solnezo.solnezo.utils.Constants;

import java.util.LinkedList;

public class ConfigDeviceDAO extends DAO{
	
	private static ConfigDeviceDAO singleton;
	
	/** Private constructor. */
	private ConfigDeviceDAO(){
		super();
		// A LinkedList used as a queue, so sendMessageToParent removes callers in the order they
		// were added.
		parents = new LinkedList<Messenger>();
	}

	/**
	 * 
	 * @return the singleton instance of this class
	 */
	public static ConfigDeviceDAO getInstance(){
		// The instance is created on the first call; every later call shares it and its parents
		// queue.
		if(singleton == null)
			singleton = new ConfigDeviceDAO();
		return singleton;
	}
	
	/**
	 * Checks the connection of the device
	 * with the given ID.
	 * @param parent
	 * @param context
	 * @param id
	 */
	public void checkDeviceConnection(Messenger parent, Context context, String id){
		parents.add(parent);
		
		// Replacing this field does not cut off earlier requests, because each intent carries its
		// own Messenger, which keeps its own Handler.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Reply codes other than OK and KO send nothing, so this caller stays in the
				// queue.
				if(msg.what == Constants.OK){
					sendMessageToParent(Constants.OK, null);
				}
				else if(msg.what == Constants.KO){
					sendMessageToParent(Constants.KO, null);
				}
			}	
		};
		messenger = new Messenger(handler);
		
		Intent intent = new Intent(context, DeviceConfigService.class);
		intent.putExtra("METHOD", DeviceConfigService.METHOD_CHECK_DEVICE_CONNECTION);
		intent.putExtra("MESSENGER_SERVICE", messenger);
		intent.putExtra("ID", id);
		
		// The method returns at once; the reply arrives later on the Handler's thread.
		context.startService(intent);
	}
	
	/**
	 * Retrieves the addresses used
	 * for configuration.
	 * @param parent
	 * @param context
	 */
	public void getAddresses(Messenger parent, Context context){
		parents.add(parent);
		
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if(msg.what == Constants.OK){
					// On success, the service's payload in msg.obj is passed on unchanged.
					sendMessageToParent(Constants.OK, msg.obj);
				}
				else if(msg.what == Constants.KO){
					sendMessageToParent(Constants.KO, null);
				}
			}	
		};
		messenger = new Messenger(handler);
		
		Intent intent = new Intent(context, DeviceConfigService.class);
		intent.putExtra("METHOD", DeviceConfigService.METHOD_GET_ADDRESSES);
		intent.putExtra("MESSENGER_SERVICE", messenger);
		
		context.startService(intent);
	}
	
	/**
	 * Increments the number of times the
	 * configuration process has been performed.
	 * @param parent
	 * @param context
	 */
	public void incConfigTime(Messenger parent, Context context){
		parents.add(parent);
		
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if(msg.what == Constants.OK){
					sendMessageToParent(Constants.OK, null);
				}
				else{
					sendMessageToParent(Constants.KO, null);
				}
			}	
		};
		messenger = new Messenger(handler);
		
		Intent intent = new Intent(context, DeviceConfigService.class);
		intent.putExtra("METHOD", DeviceConfigService.METHOD_INC_CONFIG_TIME);
		intent.putExtra("MESSENGER_SERVICE", messenger);
		
		context.startService(intent);
	}
	
	/**
	 * Registers a device with the given network data.
	 * @param parent
	 * @param context
	 * @param ssid
	 * @param password
	 * @param id
	 * @param date
	 */
	public void registerDevice(Messenger parent, Context context,
			String ssid, String password, String id, String date){
		parents.add(parent);
		
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if(msg.what == Constants.OK){
					sendMessageToParent(Constants.OK, null);
				}
				else{
					sendMessageToParent(Constants.KO, null);
				}
			}	
		};
		messenger = new Messenger(handler);
		
		Intent intent = new Intent(context, DeviceConfigService.class);
		intent.putExtra("METHOD", DeviceConfigService.METHOD_REGISTER_DEVICE);
		intent.putExtra("MESSENGER_SERVICE", messenger);
		intent.putExtra("SSID", ssid);
		intent.putExtra("PASSWORD", password);
		intent.putExtra("ID", id);
		// The date goes to the service as the given string; no formatting or checking happens
		// here.
		intent.putExtra("DATE", date);
		
		context.startService(intent);
	}
}
