package ixdaren.initclt.hack;

import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;
import ixdaren.initclt.event.implementation.motion.PostMotionEvent;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.motion.TeleportEvent;
import ixdaren.initclt.event.implementation.other.AttackEvent;
import ixdaren.initclt.event.implementation.other.BlockBreakEvent;
import ixdaren.initclt.event.implementation.other.BlockCollideEvent;
import ixdaren.initclt.event.implementation.other.CanPlaceBlockEvent;
import ixdaren.initclt.event.implementation.other.EventChat;
import ixdaren.initclt.event.implementation.other.EventReceiveChat;
import ixdaren.initclt.event.implementation.other.KeyEvent;
import ixdaren.initclt.event.implementation.other.LeftClickEvent;
import ixdaren.initclt.event.implementation.other.MoveButtonEvent;
import ixdaren.initclt.event.implementation.other.MoveEvent;
import ixdaren.initclt.event.implementation.other.PostUpdateEvent;
import ixdaren.initclt.event.implementation.other.RightClickEvent;
import ixdaren.initclt.event.implementation.other.StrafeEvent;
import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.event.implementation.other.WorldChangedEvent;
import ixdaren.initclt.event.implementation.packet.PacketReceiveEvent;
import ixdaren.initclt.event.implementation.packet.PacketSendEvent;
import ixdaren.initclt.event.implementation.render.BlurEvent;
import ixdaren.initclt.event.implementation.render.FadingOutlineEvent;
import ixdaren.initclt.event.implementation.render.PreBlurEvent;
import ixdaren.initclt.event.implementation.render.Render2DEvent;
import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.event.implementation.render.Shader3DEvent;
import ixdaren.initclt.setting.Setting;

import java.util.ArrayList;

import me.coconut.open.hnd.handler.StringHandler;

// The base of every module: its info, on/off state, key bind and settings, and the event hooks
public abstract class Hack extends StringHandler implements MCInstances {
	
	// Settings add themselves here from the subclass's field initialisers, so this is ready first
	public ArrayList<Setting> settings = new ArrayList<Setting>();
	
	private final ModuleInfo moduleInfo;
	private boolean enabled;
	private int keyBind;
	
	public Hack() {
		moduleInfo = getClass().getAnnotation(ModuleInfo.class);
		if (moduleInfo == null) throw new RuntimeException("Missing @ModuleInfo on " + getClass().getSimpleName());
		enabled = moduleInfo.enabled();
	}
	
	public ModuleInfo getModuleInfo() {
		return moduleInfo;
	}
	
	public boolean isEnabled() {
		return enabled;
	}
	
	public void toggleModule() {
		enabled = !enabled;
		Client.INSTANCE.moduleManager.setEdited(true);
		if (enabled) {
			onEnable();
		} else {
			onDisable();
		}
	}
	
	protected void onEnable() {
	}
	
	protected void onDisable() {
	}
	
	public int getKeyBind() {
		return keyBind;
	}
	
	public void setKeyBind(int keyBind) {
		this.keyBind = keyBind;
	}
	
	public ArrayList<Setting> getSettings() {
		return settings;
	}
	
	// The setting of this module with that name, any case
	public Setting getSettingAlternative(String name) {
		for (Setting setting : settings) {
			if (name.equalsIgnoreCase(setting.getName())) return setting;
		}
		return null;
	}
	
	// Left out of the list of enabled modules on screen
	public boolean isHidden() {
		return false;
	}
	
	// Left out of the click GUI
	public boolean isGuiHidden() {
		return false;
	}
	
	public boolean isInvisibleWhenNotificating() {
		return false;
	}
	
	// Called every tick whether the module is enabled or not
	public void onUpdateAlways() {
	}
	
	public void onChatSent(EventChat event) {
	}
	
	public void onReceiveChat(EventReceiveChat event) {
	}
	
	public void onRender2DEvent(Render2DEvent event) {
	}
	
	public void onRender3DEvent(Render3DEvent event) {
	}
	
	public void onBlur(BlurEvent event) {
	}
	
	public void onFadingOutline(FadingOutlineEvent event) {
	}
	
	public void onShader3DEvent(Shader3DEvent event) {
	}
	
	public void onPreBlur(PreBlurEvent event) {
	}
	
	public void onPacketReceive(PacketReceiveEvent event) {
	}
	
	public void onPacketSend(PacketSendEvent event) {
	}
	
	public void onPostMotion(PostMotionEvent event) {
	}
	
	public void onPreMotion(PreMotionEvent event) {
	}
	
	public void onKey(KeyEvent event) {
	}
	
	public void onStrafe(StrafeEvent event) {
	}
	
	public void onCanPlaceBlockEvent(CanPlaceBlockEvent event) {
	}
	
	public void onBlockBreak(BlockBreakEvent event) {
	}
	
	public void onAttackEvent(AttackEvent event) {
	}
	
	public void onMoveButton(MoveButtonEvent event) {
	}
	
	public void onMove(MoveEvent event) {
	}
	
	public void onWorldChanged(WorldChangedEvent event) {
	}
	
	public void onUpdate(UpdateEvent event) {
	}
	
	public void onPostUpdate(PostUpdateEvent event) {
	}
	
	public void onBlockCollide(BlockCollideEvent event) {
	}
	
	public void onTeleportEvent(TeleportEvent event) {
	}
	
	public void onLeftClick(LeftClickEvent event) {
	}
	
	public void onRightClick(RightClickEvent event) {
	}
	
}
