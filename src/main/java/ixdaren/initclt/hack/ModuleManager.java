package ixdaren.initclt.hack;

import ixdaren.initclt.hack.confog.LegitConfig;
import ixdaren.initclt.hack.confog.UniversoCraftConfig;
import ixdaren.initclt.hack.implementation.combat.Aura;
import ixdaren.initclt.hack.implementation.combat.AutoClicker;
import ixdaren.initclt.hack.implementation.combat.AutoGap;
import ixdaren.initclt.hack.implementation.combat.AutoPot;
import ixdaren.initclt.hack.implementation.combat.KillSults;
import ixdaren.initclt.hack.implementation.combat.TargetStrafe;
import ixdaren.initclt.hack.implementation.exploit.AutoPing;
import ixdaren.initclt.hack.implementation.exploit.Kick;
import ixdaren.initclt.hack.implementation.exploit.Plugins;
import ixdaren.initclt.hack.implementation.movement.AutoRun;
import ixdaren.initclt.hack.implementation.movement.Blink;
import ixdaren.initclt.hack.implementation.movement.Eagle;
import ixdaren.initclt.hack.implementation.movement.Fly;
import ixdaren.initclt.hack.implementation.movement.HighJump;
import ixdaren.initclt.hack.implementation.movement.InvMove;
import ixdaren.initclt.hack.implementation.movement.KeepSprint;
import ixdaren.initclt.hack.implementation.movement.NoSlow;
import ixdaren.initclt.hack.implementation.movement.Phase;
import ixdaren.initclt.hack.implementation.movement.Speed;
import ixdaren.initclt.hack.implementation.player.Censore;
import ixdaren.initclt.hack.implementation.player.Disabler;
import ixdaren.initclt.hack.implementation.player.Fastplace;
import ixdaren.initclt.hack.implementation.player.InvManager;
import ixdaren.initclt.hack.implementation.player.NoFall;
import ixdaren.initclt.hack.implementation.player.SB;
import ixdaren.initclt.hack.implementation.player.Velocity;
import ixdaren.initclt.hack.implementation.render.Armor;
import ixdaren.initclt.hack.implementation.render.AutoBright;
import ixdaren.initclt.hack.implementation.render.CameraClip;
import ixdaren.initclt.hack.implementation.render.Chams;
import ixdaren.initclt.hack.implementation.render.ChestESP;
import ixdaren.initclt.hack.implementation.render.ClickGui;
import ixdaren.initclt.hack.implementation.render.ComboDisplay;
import ixdaren.initclt.hack.implementation.render.Health;
import ixdaren.initclt.hack.implementation.render.Hotbar;
import ixdaren.initclt.hack.implementation.render.KeyStrokes;
import ixdaren.initclt.hack.implementation.render.NoHurtCam;
import ixdaren.initclt.hack.implementation.render.PlainESP;
import ixdaren.initclt.hack.implementation.render.TargetHUD;
import ixdaren.initclt.hack.implementation.render.Tracers;
import ixdaren.initclt.hack.implementation.world.ChestStealer;
import ixdaren.initclt.hack.implementation.world.Freecam;
import ixdaren.initclt.hack.implementation.world.HitColor;
import ixdaren.initclt.hack.implementation.world.NoWeather;
import ixdaren.initclt.hack.implementation.world.Scaffold;
import ixdaren.initclt.hack.implementation.world.TimeChanger;
import ixdaren.initclt.hack.implementation.world.TimerHack;
import ixdaren.initclt.setting.Setting;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Modules manager
public final class ModuleManager
{
    public ArrayList<Hack> moduleList;
    private Hack lastGetModule;
    private String lastGetModuleName;
    private String lastGetSettingModuleName;
    private String lastGetSettingName;
    private Setting lastGetSetting;
    private boolean edited;
    private List<Hack> enabledModules;
	private static int[] flags;
    
    public Hack getLastGetModule() {
        return this.lastGetModule;
    }
    
    public void setLastGetModule(final Hack lastGetModule) {
        this.lastGetModule = lastGetModule;
    }
    
    public String getLastGetModuleName() {
        return this.lastGetModuleName;
    }
    
    public void setModuleList(final ArrayList<Hack> moduleList) {
        this.moduleList = moduleList;
    }
    
    public String getLastGetSettingName() {
        return this.lastGetSettingName;
    }
    
    private static boolean isNotNull(final Object object) {
        return object != null;
    }
    
    public ModuleManager() {
        this.moduleList = new ArrayList<Hack>();
        this.enabledModules = new ArrayList<Hack>();
        this.edited = (ModuleManager.flags[0] != 0);
        this.moduleList.add(new Fly());
        this.moduleList.add(new HitColor());
        this.moduleList.add(new Tracers());
        this.moduleList.add(new ChestESP());
        this.moduleList.add(new TimeChanger());
        this.moduleList.add(new AutoRun());
        this.moduleList.add(new Chams());
        this.moduleList.add(new ClickGui());
        this.moduleList.add(new Fastplace());
        this.moduleList.add(new Eagle());
        this.moduleList.add(new AutoBright());
        this.moduleList.add(new ChestStealer());
        this.moduleList.add(new HighJump());
        this.moduleList.add(new NoFall());
        this.moduleList.add(new Disabler());
        this.moduleList.add(new Armor());
        this.moduleList.add(new ComboDisplay());
        this.moduleList.add(new Freecam());
        this.moduleList.add(new AutoGap());
        this.moduleList.add(new Censore());
        this.moduleList.add(new AutoPot());
        this.moduleList.add(new KeyStrokes());
        this.moduleList.add(new Health());
        this.moduleList.add(new CameraClip());
        this.moduleList.add(new NoWeather());
        this.moduleList.add(new Plugins());
        this.moduleList.add(new Hotbar());
        this.moduleList.add(new SB());
        this.moduleList.add(new Scaffold());
        this.moduleList.add(new InvMove());
        this.moduleList.add(new TargetHUD());
        this.moduleList.add(new Phase());
        this.moduleList.add(new InvManager());
        this.moduleList.add(new Velocity());
        this.moduleList.add(new NoHurtCam());
        this.moduleList.add(new TimerHack());
        this.moduleList.add(new Blink());
        this.moduleList.add(new Aura());
        this.moduleList.add(new TargetStrafe());
        this.moduleList.add(new NoSlow());
        this.moduleList.add(new AutoClicker());
        this.moduleList.add(new KillSults());
        this.moduleList.add(new AutoPing());
        this.moduleList.add(new Kick());
        this.moduleList.add(new KeepSprint());
        this.moduleList.add(new Speed());
        this.moduleList.add(new PlainESP());
        this.moduleList.add(new UniversoCraftConfig());
        this.moduleList.add(new LegitConfig());
    }
    
    public String getLastGetSettingModuleName() {
        return this.lastGetSettingModuleName;
    }
    
    private static boolean isTrue(final int value) {
        return value != 0;
    }
    
    public void setLastGetSetting(final Setting lastGetSetting) {
        this.lastGetSetting = lastGetSetting;
    }
    
    public boolean isEdited() {
        return this.edited;
    }
    
    private static void initFlags() {
        (ModuleManager.flags = new int[2])[0] = " ".length();
        ModuleManager.flags[1] = ((0xdd ^ 0x8f) & ~(0x27 ^ 0x75));
    }
    
    static {
        initFlags();
    }
    
    private static boolean isFalse(final int value) {
        return value == 0;
    }
    
    public void setEdited(final boolean edited) {
        this.edited = edited;
    }
    
    public Hack getModule(final String moduleName) {
        if (isNotNull(this.lastGetModuleName) && isNotNull((Object)this.lastGetModule) && isTrue(this.lastGetModuleName.equalsIgnoreCase(moduleName) ? 1 : 0)) {
            return this.lastGetModule;
        }
        final Iterator<Hack> iterator = this.moduleList.iterator();
        "".length();
        if (3 != 3) {
            return null;
        }
        while (!isFalse(iterator.hasNext() ? 1 : 0)) {
            final Hack hack = iterator.next();
            if (isTrue(hack.getModuleInfo().name().equalsIgnoreCase(moduleName) ? 1 : 0)) {
                this.lastGetModuleName = moduleName;
                return this.lastGetModule = hack;
            }
        }
        return null;
    }
    
    public void setEnabledModules(final List<Hack> enabledModules) {
        this.enabledModules = enabledModules;
    }
    
    private static boolean isSame(final Object first, final Object second) {
        return first == second;
    }
    
    public Setting getSetting(final String moduleName, final String settingName) {
        if (isNotNull(this.lastGetSettingModuleName) && isNotNull(this.lastGetSettingName) && isNotNull((Object)this.lastGetSetting) && isTrue(this.lastGetSettingModuleName.equals(moduleName) ? 1 : 0) && isTrue(this.lastGetSettingName.equals(settingName) ? 1 : 0)) {
            return this.lastGetSetting;
        }
        final Iterator<Hack> iterator = this.moduleList.iterator();
        "".length();
        if (-" ".length() >= 0) {
            return null;
        }
        while (!isFalse(iterator.hasNext() ? 1 : 0)) {
            final Hack hack = iterator.next();
            if (isTrue(hack.getModuleInfo().name().equalsIgnoreCase(moduleName) ? 1 : 0)) {
                final Iterator<Setting> settingIterator = hack.getSettings().iterator();
                "".length();
                if ((4 ^ 1) == 0) {
                    return null;
                }
                while (!isFalse(settingIterator.hasNext() ? 1 : 0)) {
                    final Setting setting = settingIterator.next();
                    if (isTrue(setting.getName().equalsIgnoreCase(settingName) ? 1 : 0)) {
                        this.lastGetSettingModuleName = moduleName;
                        this.lastGetSettingName = settingName;
                        this.lastGetSetting = setting;
                        return setting;
                    }
                }
            }
        }
        return null;
    }
    
    public ArrayList<Hack> getModuleList() {
        return this.moduleList;
    }
    
    public void setLastGetSettingModuleName(final String lastGetSettingModuleName) {
        this.lastGetSettingModuleName = lastGetSettingModuleName;
    }
    
    public void setLastGetModuleName(final String lastGetModuleName) {
        this.lastGetModuleName = lastGetModuleName;
    }
    
    public Setting getLastGetSetting() {
        return this.lastGetSetting;
    }
    
    public List<Hack> getEnabledModules() {
        if (isTrue(this.edited ? 1 : 0)) {
            this.enabledModules = new ArrayList<Hack>();
            final Iterator<Hack> iterator = this.moduleList.iterator();
            "".length();
            if ("   ".length() == " ".length()) {
                return null;
            }
            while (!isFalse(iterator.hasNext() ? 1 : 0)) {
                final Hack hack = iterator.next();
                if (isTrue(hack.isEnabled() ? 1 : 0)) {
                    this.enabledModules.add(hack);
                }
            }
            this.edited = (ModuleManager.flags[1] != 0);
        }
        return this.enabledModules;
    }
    
    public void setLastGetSettingName(final String lastGetSettingName) {
        this.lastGetSettingName = lastGetSettingName;
    }
    
    public List<Hack> getModulesByCategory(final Category category) {
        final List<Hack> list = new ArrayList<Hack>();
        final Iterator<Hack> iterator = this.moduleList.iterator();
        "".length();
        if (((0x2e ^ 0x3f) & ~(0xb9 ^ 0xa8)) >= "  ".length()) {
            return null;
        }
        while (!isFalse(iterator.hasNext() ? 1 : 0)) {
            final Hack hack = iterator.next();
            if (isSame(hack.getModuleInfo().category(), (Object)category)) {
                list.add(hack);
            }
        }
        return list;
    }
}
