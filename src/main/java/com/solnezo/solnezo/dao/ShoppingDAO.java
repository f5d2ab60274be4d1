package com.solnezo.solnezo.dao;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import com.solnezo.solnezo.services.ShoppingService;
import com.solnezo.solnezo.utils.Constants;

import java.util.LinkedList;

/**
 * Each call queues the caller's messenger and then starts ShoppingService with an operation code
 * under METHOD and this DAO's reply messenger. Replies go to callers strictly in the order the
 * calls were made, whichever request they answer. If a reply carries a code the handler ignores,
 * or never arrives, the caller stays at the head of the queue and receives the next reply.
 */
public class ShoppingDAO extends DAO{
	
	/** Singleton instance of this class. */
	private static ShoppingDAO singleton;
	
	/** Private constructor. */
	private ShoppingDAO(){
		super();
		// The queue must stay first-in, first-out, because sendMessageToParent always removes from
		// the head.
		parents = new LinkedList<Messenger>();
	}

	/**
	 * 
	 * @return the singleton instance of this class
	 */
	public static ShoppingDAO getInstance(){
		// The instance is created on first call. All screens share this object and its single
		// queue of waiting callers.
		if(singleton == null)
			singleton = new ShoppingDAO();
		return singleton;
	}
	
	/**
	 * Sends the ID of a product to add as equivalence.
	 * @param parent the messenger of the component that
	 * used this DAO.
	 * @param context the context of the component that
	 * used this DAO.
	 * @param equivalenceId the ID of the equivalence to
	 * be added.
	 * @param productId the ID of the product.
	 * @param always whether the equivalence always applies.
	 */
	public void addEquivalence(Messenger parent, Context context, 
			String equivalenceId, String productId, boolean always){
		parents.add(parent);
		
		// A Handler built with no Looper binds to the current thread's Looper, so the calling
		// thread must have one.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Both branches pass the service's object on, so a caller can receive data
				// together with code 0.
				if(msg.what == Constants.OK){
					sendMessageToParent(Constants.OK, msg.obj);
				}
				else if(msg.what == Constants.KO){
					sendMessageToParent(Constants.KO, msg.obj);
				}
			}	
		};
		// Overwriting the shared field leaves earlier requests intact, because each started
		// service holds its own messenger.
		messenger = new Messenger(handler);
		
		Intent intent = new Intent(context, ShoppingService.class);
		// The code selects the ShoppingService action. Every method here uses a different value,
		// and each must match what the service expects for that action.
		intent.putExtra("METHOD", ShoppingService.METHOD_ADD_EQUIVALENCE);
		intent.putExtra("MESSENGER_SERVICE", messenger);
		
		intent.putExtra("EQUIVALENCE_ID", equivalenceId);
		// Extras are looked up by key, so the order of these calls makes no difference.
		intent.putExtra("ALWAYS", always);
		intent.putExtra("PRODUCT_ID", productId);
		
		context.startService(intent);
	}
	
	/**
	 * Inserts a product's ID into the shopping cart or
	 * removes it. 
	 * @param parent the messenger of the component that
	 * used this DAO.
	 * @param context the context of the component that
	 * used this DAO.
	 * @param productId the product to add.
	 * @param productEan the barcode of the product to add.
	 * @param isAdding whether the product is being added
	 * or removed.
	 */
	public void addProduct(Messenger parent, Context context, 
			String productId, String productEan, boolean isAdding){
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
		
		Intent intent = new Intent(context, ShoppingService.class);
		intent.putExtra("METHOD", ShoppingService.METHOD_ADD_PRODUCT);
		intent.putExtra("MESSENGER_SERVICE", messenger);
		intent.putExtra("PRODUCT_ID", productId);
		intent.putExtra("PRODUCT_EAN", productEan);
		// One service action both adds and removes; this flag chooses which. The product is sent
		// both by ID and by barcode.
		intent.putExtra("IS_ADDING", isAdding);
		
		context.startService(intent);
	}
	
	/**
	 * Performs the checkout process.
	 * @param parent the messenger of the component that
	 * used this DAO.
	 * @param context the context of the component that
	 * used this DAO.
	 */
	public void checkout(Messenger parent, Context context){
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
		
		Intent intent = new Intent(context, ShoppingService.class);
		intent.putExtra("METHOD", ShoppingService.METHOD_CHECKOUT);
		intent.putExtra("MESSENGER_SERVICE", messenger);
		
		context.startService(intent);
	}
	
	/**
	 * Gets the shopping cart of the current user.
	 * @param parent the messenger of the component that
	 * used this DAO.
	 * @param context the context of the component that
	 * used this DAO.
	 */
	public void getCart(Messenger parent, Context context){
		parents.add(parent);
		
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if(msg.what == Constants.OK){
					sendMessageToParent(Constants.OK, msg.obj);
				}
				else{
					sendMessageToParent(Constants.KO, null);
				}
			}	
		};
		messenger = new Messenger(handler);
		
		Intent intent = new Intent(context, ShoppingService.class);
		intent.putExtra("METHOD", ShoppingService.METHOD_GET_CART);
		intent.putExtra("MESSENGER_SERVICE", messenger);
		
		context.startService(intent);
	}
	
	/**
	 * Retrieves the counts for the current user.
	 * @param parent the messenger of the component that
	 * used this DAO.
	 * @param context the context of the component that
	 * used this DAO.
	 */
	public void getCounts(Messenger parent, Context context){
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
		
		Intent intent = new Intent(context, ShoppingService.class);
		intent.putExtra("METHOD", ShoppingService.METHOD_GET_COUNTS);
		intent.putExtra("MESSENGER_SERVICE", messenger);
		
		context.startService(intent);
	}
	
	/**
	 * Loads the current equivalences.
	 * @param parent the messenger of the component that
	 * used this DAO.
	 * @param context the context of the component that
	 * used this DAO.
	 */
	public void getCurrentEquivalences(Messenger parent, Context context){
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
		
		Intent intent = new Intent(context, ShoppingService.class);
		intent.putExtra("METHOD", ShoppingService.METHOD_GET_CURRENT_EQUIVALENCES);
		intent.putExtra("MESSENGER_SERVICE", messenger);
		
		context.startService(intent);
	}
	
	/**
	 * Retrieves the equivalences.
	 * @param parent the messenger of the component that
	 * used this DAO.
	 * @param context the context of the component that
	 * used this DAO.
	 */
	public void getEquivalences(Messenger parent, Context context){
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
		
		Intent intent = new Intent(context, ShoppingService.class);
		intent.putExtra("METHOD", ShoppingService.METHOD_GET_EQUIVALENCES);
		intent.putExtra("MESSENGER_SERVICE", messenger);
		
		context.startService(intent);
	}
	
	/**
	 * Gets the news for the current user.
	 * @param parent the messenger of the component that
	 * used this DAO.
	 * @param context the context of the component that
	 * used this DAO.
	 */
	public void getNews(Messenger parent, Context context){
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
		
		Intent intent = new Intent(context, ShoppingService.class);
		intent.putExtra("METHOD", ShoppingService.METHOD_GET_NEWS);
		intent.putExtra("MESSENGER_SERVICE", messenger);
		
		context.startService(intent);
	}
	
	/**
	 * Gets the no-show information.
	 * @param parent the messenger of the component that
	 * used this DAO.
	 * @param context the context of the component that
	 * used this DAO.
	 */
	public void getNoShow(Messenger parent, Context context){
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
		
		Intent intent = new Intent(context, ShoppingService.class);
		intent.putExtra("METHOD", ShoppingService.METHOD_GET_NO_SHOW);
		intent.putExtra("MESSENGER_SERVICE", messenger);
		
		context.startService(intent);
	}
	
	/**
	 * Retrieves the URLs used by the application.
	 * @param parent the messenger of the component that
	 * used this DAO.
	 * @param context the context of the component that
	 * used this DAO.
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
		
		Intent intent = new Intent(context, ShoppingService.class);
		intent.putExtra("METHOD", ShoppingService.METHOD_GET_URL);
		intent.putExtra("MESSENGER_SERVICE", messenger);
		intent.putExtra("DESIRED_URL", url);
		
		context.startService(intent);
	}
	
	/**
	 * Gets the currently logged in user.
	 * @param parent the messenger of the component that
	 * used this DAO.
	 * @param context the context of the component that
	 * used this DAO.
	 */
	public void getUser(Messenger parent, Context context){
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
		
		Intent intent = new Intent(context, ShoppingService.class);
		intent.putExtra("METHOD", ShoppingService.METHOD_GET_USER);
		intent.putExtra("MESSENGER_SERVICE", messenger);
		
		context.startService(intent);
	}
	
	/**
	 * Gets an equivalence.
	 * @param parent the messenger of the component that
	 * used this DAO.
	 * @param context the context of the component that
	 * used this DAO.
	 * @param equivalenceId the equivalence ID to read.
	 */
	public void readEquivalence(Messenger parent, Context context, 
			String equivalenceId){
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
		
		Intent intent = new Intent(context, ShoppingService.class);
		intent.putExtra("METHOD", ShoppingService.METHOD_READ_EQUIVALENCE);
		intent.putExtra("MESSENGER_SERVICE", messenger);
		
		intent.putExtra("EQUIVALENCE_ID", equivalenceId);
		
		context.startService(intent);
	}
	
	/**
	 * Reads a news item.
	 * @param parent the messenger of the component that
	 * used this DAO.
	 * @param context the context of the component that
	 * used this DAO.
	 * @param paramId the ID of the item to be read.
	 */
	public void readNew(Messenger parent, Context context, String paramId){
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
		
		Intent intent = new Intent(context, ShoppingService.class);
		intent.putExtra("METHOD", ShoppingService.METHOD_POST_READ_NEW);
		// PARAM_ID is put before the messenger here, which is harmless because extras are read by
		// key.
		intent.putExtra("PARAM_ID", paramId);
		intent.putExtra("MESSENGER_SERVICE", messenger);
		
		context.startService(intent);
	}
	
	/**
	 * Finds a product from its ID.
	 * @param parent the messenger of the component that
	 * used this DAO.
	 * @param context the context of the component that
	 * used this DAO.
	 * @param productId the ID of the product whose
	 * details are to be found.
	 */
	public void readProduct(Messenger parent, Context context, 
			String productId){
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
		
		Intent intent = new Intent(context, ShoppingService.class);
		intent.putExtra("METHOD", ShoppingService.METHOD_READ_PRODUCT);
		intent.putExtra("MESSENGER_SERVICE", messenger);
		
		intent.putExtra("PRODUCT_ID", productId);
		
		context.startService(intent);
	}
	
	/**
	 * Sends the ID of an equivalence to remove.
	 * @param parent the messenger of the component that
	 * used this DAO.
	 * @param context the context of the component that
	 * used this DAO.
	 * @param equivalenceId the ID of the equivalence to
	 * be removed.
	 */
	public void removeEquivalence(Messenger parent, Context context, 
			String equivalenceId){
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
		
		Intent intent = new Intent(context, ShoppingService.class);
		intent.putExtra("METHOD", ShoppingService.METHOD_REMOVE_EQUIVALENCE);
		intent.putExtra("MESSENGER_SERVICE", messenger);
		
		intent.putExtra("EQUIVALENCE_ID", equivalenceId);
		
		context.startService(intent);
	}
	
	/**
	 * Looks up a product by its barcode.
	 * @param parent the messenger of the component that
	 * used this DAO.
	 * @param context the context of the component that
	 * used this DAO.
	 * @param productEan the barcode of the product.
	 */
	public void scan(Messenger parent, Context context, 
			String productEan){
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
		
		Intent intent = new Intent(context, ShoppingService.class);
		intent.putExtra("METHOD", ShoppingService.METHOD_SCAN);
		intent.putExtra("MESSENGER_SERVICE", messenger);
		
		// Only the barcode is sent for this lookup, with no product ID.
		intent.putExtra("PRODUCT_EAN", productEan);
		
		context.startService(intent);
	}
	
	/**
	 * Unregisters a user from the application.
	 * @param parent the messenger of the component that
	 * used this DAO.
	 * @param context the context of the component that
	 * used this DAO.
	 */
	public void unregister(
			Messenger parent, Context context){
		parents.add(parent);
		
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if(msg.what == Constants.OK){
					sendMessageToParent(Constants.OK, msg.obj);
				}
				else{
					sendMessageToParent(Constants.KO, null);
				}
			}	
		};
		messenger = new Messenger(handler);
		
		Intent intent = new Intent(context, ShoppingService.class);
		intent.putExtra("METHOD", ShoppingService.METHOD_UNREGISTER);
		intent.putExtra("MESSENGER_SERVICE", messenger);
		
		context.startService(intent);
	}
}
