package com.solnezo.solnezo.dao;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import com.solnezo.solnezo.services.UserConfigService;
import com.solnezo.solnezo.utils.Constants;

import java.util.LinkedList;

/**
 * Requests follow the same pattern as the other DAOs, against UserConfigService. The caller is
 * queued, and the service receives an operation code under METHOD plus this DAO's reply messenger.
 * A request that never gets a reply leaves its caller at the head of the queue, and the next reply
 * is delivered to that caller instead.
 */
public class ConfigUserDAO extends DAO{
	
	private static ConfigUserDAO singleton;
	
	/** Private constructor. */
	private ConfigUserDAO(){
		super();
		// Replies carry no request identity, so this first-in, first-out order alone ties each
		// reply to the earliest caller still waiting.
		parents = new LinkedList<Messenger>();
	}

	/**
	 * 
	 * @return the singleton instance of this class
	 */
	public static ConfigUserDAO getInstance(){
		// The instance is created lazily. Every component gets this same object and therefore the
		// same queue.
		if(singleton == null)
			singleton = new ConfigUserDAO();
		return singleton;
	}
	
	/**
	 * Checks whether a user is logged in.
	 * @param parent the message handler of the component
	 * invoking this method.
	 * @param context the context of the component invoking 
	 * this method.
	 */
	public void checkLogin(Messenger parent, Context context){
		parents.add(parent);
		
		// The Handler binds to the calling thread's Looper, so this must be called from a thread
		// that has one, such as the main thread.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Only the code is forwarded; any object the service attached is not passed to the
				// caller. Codes other than 1 and 0 are ignored and leave the caller queued.
				if(msg.what == Constants.OK){
					sendMessageToParent(Constants.OK, null);
				}
				else if(msg.what == Constants.KO){
					sendMessageToParent(Constants.KO, null);
				}
			}	
		};
		// Earlier requests still reply through the messenger they were started with, even after
		// this field is replaced.
		messenger = new Messenger(handler);
		
		Intent intent = new Intent(context, UserConfigService.class);
		// The code selects the UserConfigService action and must match the value that service
		// expects for this request.
		intent.putExtra("METHOD", UserConfigService.METHOD_CHECK_LOGIN);
		intent.putExtra("MESSENGER_SERVICE", messenger);
		
		context.startService(intent);
	}
	
	/**
	 * Retrieves the delivering hours for the currently
	 * logged in user.
	 * @param parent the message handler of the component
	 * invoking this method.
	 * @param context the context of the component invoking 
	 * this method.
	 */
	public void getDeliveringHours(Messenger parent, Context context){
		parents.add(parent);
		
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Both branches forward the service's object, so the caller can receive data with
				// code 0 as well as 1.
				if(msg.what == Constants.OK){
					sendMessageToParent(Constants.OK, msg.obj);
				}
				else if(msg.what == Constants.KO){
					sendMessageToParent(Constants.KO, msg.obj);
				}
			}	
		};
		messenger = new Messenger(handler);
		
		Intent intent = new Intent(context, UserConfigService.class);
		intent.putExtra("METHOD", UserConfigService.METHOD_GET_DELIVERING_HOURS);
		intent.putExtra("MESSENGER_SERVICE", messenger);
		
		context.startService(intent);
	}
	
	/**
	 * Retrieves the URLs used by the application.
	 * @param parent the message handler of the component
	 * invoking this method.
	 * @param context the context of the component invoking 
	 * this method.
	 * @param url the desired URL.
	 */
	public void getURL(Messenger parent, Context context, String url){
		parents.add(parent);
		
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if(msg.what == Constants.OK){
					sendMessageToParent(Constants.OK, msg.obj);
				}
				else if(msg.what == Constants.KO){
					sendMessageToParent(Constants.KO, null);
				}
			}	
		};
		messenger = new Messenger(handler);
		
		Intent intent = new Intent(context, UserConfigService.class);
		intent.putExtra("METHOD", UserConfigService.METHOD_GET_URL);
		intent.putExtra("MESSENGER_SERVICE", messenger);
		// The requested URL travels under DESIRED_URL, the same key ShoppingDAO uses for its URL
		// lookup.
		intent.putExtra("DESIRED_URL", url);
		
		context.startService(intent);
	}
	
	/**
	 * Logs an already existing user in.
	 * @param parent the message handler of the component
	 * invoking this method.
	 * @param context the context of the component invoking 
	 * this method
	 * @param username the username chosen by the user.
	 * @param password the password chosen by the user.
	 * @param language the user's language.
	 */
	public void loginUser(Messenger parent, Context context,
			String username, String password, String language){
		parents.add(parent);
		
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if(msg.what == Constants.OK){
					sendMessageToParent(Constants.OK, null);
				}
				else if(msg.what == Constants.KO){
					sendMessageToParent(Constants.KO, null);
				}
			}	
		};
		messenger = new Messenger(handler);
		
		Intent intent = new Intent(context, UserConfigService.class);
		intent.putExtra("METHOD", UserConfigService.METHOD_LOGIN_USER);
		intent.putExtra("MESSENGER_SERVICE", messenger);
		intent.putExtra("USERNAME", username);
		intent.putExtra("PASSWORD", password);
		intent.putExtra("LANGUAGE", language);
		
		context.startService(intent);
	}
	
	/**
	 * Registers a new user with the given data.
	 * @param parent the message handler of the component
	 * invoking this method.
	 * @param context the context of the component invoking 
	 * this method.
	 * @param id the ID of the user's device.
	 * @param username the username chosen by the user.
	 * @param password the password chosen by the user.
	 * @param language the user's language.
	 */
	public void registerUser(Messenger parent, Context context, String id,
			String username, String password, String language){
		parents.add(parent);
		
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if(msg.what == Constants.OK){
					// On success the service's object is passed on to the caller; on failure the
					// caller gets code 0 with no data.
					sendMessageToParent(Constants.OK, msg.obj);
				}
				else if(msg.what == Constants.KO){
					sendMessageToParent(Constants.KO, null);
				}
			}	
		};
		messenger = new Messenger(handler);
		
		Intent intent = new Intent(context, UserConfigService.class);
		intent.putExtra("METHOD", UserConfigService.METHOD_REGISTER_USER);
		intent.putExtra("MESSENGER_SERVICE", messenger);
		intent.putExtra("ID", id);
		intent.putExtra("USERNAME", username);
		intent.putExtra("PASSWORD", password);
		intent.putExtra("LANGUAGE", language);
		
		context.startService(intent);
	}
	
	/**
	 * Updates the delivering times of the logged in user.
	 * @param parent the message handler of the component
	 * invoking this method.
	 * @param context the context of the component invoking 
	 * this method.
	 * @param days the days of the week this user
	 * declared to be available for delivering.
	 * @param startTimes the start times of the delivering
	 * periods.
	 * @param endTimes the end times of the delivering
	 * periods.
	 */
	public void updateDelivery(Messenger parent, Context context, 
			String[] days, String[] startTimes, String[] endTimes){
		parents.add(parent);
		
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if(msg.what == Constants.OK){
					sendMessageToParent(Constants.OK, msg.obj);
				}
				else if(msg.what == Constants.KO){
					sendMessageToParent(Constants.KO, null);
				}
			}	
		};
		messenger = new Messenger(handler);
		
		Intent intent = new Intent(context, UserConfigService.class);
		intent.putExtra("METHOD", UserConfigService.METHOD_UPDATE_DELIVERY);
		intent.putExtra("MESSENGER_SERVICE", messenger);
		intent.putExtra("DAYS", days);
		intent.putExtra("START_TIMES", startTimes);
		intent.putExtra("END_TIMES", endTimes);
		
		context.startService(intent);
	}
	
	/**
	 * Updates the user's amount.
	 * @param parent the message handler of the component
	 * invoking this method.
	 * @param context the context of the component invoking 
	 * this method.
	 * @param amount the new amount.
	 * @param deliveryPlace the user's delivery place
	 */
	public void updateUserAmount(Messenger parent, Context context, 
			float amount, String deliveryPlace){
		parents.add(parent);
		
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if(msg.what == Constants.OK){
					sendMessageToParent(Constants.OK, msg.obj);
				}
				else if(msg.what == Constants.KO){
					sendMessageToParent(Constants.KO, null);
				}
			}	
		};
		messenger = new Messenger(handler);
		
		Intent intent = new Intent(context, UserConfigService.class);
		intent.putExtra("METHOD", UserConfigService.METHOD_UPDATE_USER_AMOUNT);
		intent.putExtra("MESSENGER_SERVICE", messenger);
		// This is put as a float extra, so the service has to read it with getFloatExtra; another
		// numeric getter returns its default value instead.
		intent.putExtra("AMOUNT", amount);
		intent.putExtra("DELIVERY_PLACE", deliveryPlace);
		
		context.startService(intent);
	}
	
	/**
	 * Updates the delivery place of the logged in user.
	 * @param parent the message handler of the component
	 * invoking this method.
	 * @param context the context of the component invoking 
	 * this method.
	 * @param deliveryPlace the user's new delivery place.
	 */
	public void updateUserDeliveryPlace(Messenger parent, 
			Context context, String deliveryPlace){
		parents.add(parent);
		
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if(msg.what == Constants.OK){
					sendMessageToParent(Constants.OK, msg.obj);
				}
				else if(msg.what == Constants.KO){
					sendMessageToParent(Constants.KO, null);
				}
			}	
		};
		messenger = new Messenger(handler);
		
		Intent intent = new Intent(context, UserConfigService.class);
		intent.putExtra("METHOD", UserConfigService.METHOD_UPDATE_USER_DELIVERY_PLACE);
		intent.putExtra("MESSENGER_SERVICE", messenger);
		intent.putExtra("DELIVERY_PLACE", deliveryPlace);
		
		context.startService(intent);
	}
}
